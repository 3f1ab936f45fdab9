package unnamed;

final class BetAction implements Action {
    private OpenMenuAction menu;

    BetAction(OpenMenuAction menu) {
        this.menu = menu;
    }

    /**
     * The bet is asked through the room held by the menu action.
     */
    public final void perform() {
        this.menu.room.askBet();
    }
}
