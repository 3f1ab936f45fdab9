package unnamed;

import coreLG.GameCanvas;

/**
 * Opens the battle's menu over the battle.
 */
final class GameMenuAction implements Action {
    public final void perform() {
        // The current screen is passed along so the menu can return to it.
        new InGameMenu().show(GameCanvas.currentScreen);
    }
}
