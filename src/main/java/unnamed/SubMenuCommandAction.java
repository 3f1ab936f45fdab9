package unnamed;

/**
 * The main menu's back key in a sub-menu: closes the panel and steps back one mode.
 */
final class SubMenuCommandAction implements Action {
    private MatchMenu menu;

    SubMenuCommandAction(MatchMenu menu) {
        this.menu = menu;
    }

    public final void perform() {
        // Holds no state; all the work is in MatchMenu.onBack.
        menu.onBack();
    }
}
