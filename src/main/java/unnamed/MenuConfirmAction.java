package unnamed;

import coreLG.GameCanvas;

/**
 * Yes on "see who is online": asks for the first page of the players online. The list that comes
 * back opens over the main menu, whose panel stays hidden (busy) until the list is closed.
 */
final class MenuConfirmAction implements Action {
    private MatchMenu menu;

    MenuConfirmAction(MatchMenu menu) {
        this.menu = menu;
    }

    public final void perform() {
        NetworkClient.getInstance().requestOnlinePlayers(0);
        GameCanvas.showWaiting(Texts.pleaseWait());
    }
}
