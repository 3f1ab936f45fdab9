package unnamed;

/**
 * Leaves the room list: tells the server and waits for it to bring back the main menu.
 */
final class LevelCancelAction implements Action {
    public final void perform() {
        // All the work is done by the static LevelSelectScreen.returnToMain.
        LevelSelectScreen.returnToMain();
    }
}
