package unnamed;

import coreLG.GameCanvas;

final class RemoveItemAction implements Action {
    private ItemMenuScreen owner;

    RemoveItemAction(ItemMenuScreen owner) {
        this.owner = owner;
    }

    public final void perform() {
        ItemMenuScreen screen = this.owner;
        // Does nothing when the selection is out of range.
        if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.items.size()) {
            screen.items.removeElementAt(screen.selectedIndex);
        }

        // Recomputed from 40 px rows even when nothing was removed. The result can be negative.
        screen.maxScroll = screen.items.size() * 40 - (GameCanvas.screenHeight - 100);
    }
}
