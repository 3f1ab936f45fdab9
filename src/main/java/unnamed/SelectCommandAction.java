package unnamed;

/**
 * The main menu's select key: closes the panel, and the chosen entry runs once it has shrunk.
 */
final class SelectCommandAction implements Action {
    private MatchMenu menu;

    SelectCommandAction(MatchMenu menu) {
        this.menu = menu;
    }

    public final void perform() {
        // true makes the chosen entry run once the panel has shrunk.
        menu.close(true);
    }
}
