package unnamed;

/**
 * The main menu's exit key on the top list: asks whether to leave the game.
 */
final class MenuExitAction implements Action {
    private MatchMenu menu;

    MenuExitAction(MatchMenu menu) {
        this.menu = menu;
    }

    public final void perform() {
        menu.confirmExit();
    }
}
