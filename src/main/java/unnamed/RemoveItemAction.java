/*
 * Removes the screen's selected item when selectedIndex is in range, then recomputes maxScroll for
 * 40 px rows. For example, 5 items on a 240 px screen give 200 - 140 = 60.
 */
package unnamed;

import coreLG.GameCanvas;

final class RemoveItemAction implements Action {
    private ItemMenuScreen screen;

    RemoveItemAction(ItemMenuScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.items.size()) {
            screen.items.removeElementAt(screen.selectedIndex);
        }

        screen.maxScroll = screen.items.size() * 40 - (GameCanvas.screenHeight - 100);
    }
}
