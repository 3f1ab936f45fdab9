package unnamed;

/**
 * Joins the room selected in the room list.
 */
final class LevelChooseAction implements Action {
    private LevelSelectScreen screen;

    LevelChooseAction(LevelSelectScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // Holds its own screen, so the entry joins that screen's selection.
        screen.selectLevel();
    }
}
