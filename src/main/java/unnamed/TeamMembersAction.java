package unnamed;

import coreLG.GameCanvas;

/**
 * Asks for the first page of the members of the team the detail view shows. The answer opens
 * the member list in mode 5 over the detail view, and SendActionCommand asks for the other pages.
 */
final class TeamMembersAction implements Action {
    private ClanScreen screen;

    TeamMembersAction(ClanScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        GameCanvas.playerListScreen.pendingIndex = 0;
        NetworkClient.getInstance().sendSlotRequest((byte)0, screen.selectedTeam.id);
        GameCanvas.showWaiting(Texts.waitingText());
    }
}
