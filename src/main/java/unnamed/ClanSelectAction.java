package unnamed;

import coreLG.GameCanvas;

/**
 * Takes the highlighted team of the list and asks the server for its details, which the detail
 * view (GameCanvas.teamScreen) then shows.
 */
final class ClanSelectAction implements Action {
    private ClanScreen screen;

    ClanSelectAction(ClanScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // An empty list has nothing to select.
        if (screen.selected < 0 || screen.selected >= screen.items.size()) {
            return;
        }
        screen.selectedTeam = (ListEntry)screen.items.elementAt(screen.selected);
        // The waiting message goes up before the request is sent, and the detail view follows when
        // the answer comes.
        GameCanvas.showWaiting(Texts.pleaseWait());
        NetworkClient.getInstance().requestClanInfo(screen.selectedTeam.id);
    }
}
