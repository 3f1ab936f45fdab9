package unnamed;

import coreLG.GameCanvas;

/**
 * Asks, through RequestPageAction's team branch, for the first page of the members of the team
 * the detail view shows. The answer opens the member list in mode 5 over the detail view.
 */
final class TeamMembersAction implements Action {
    public final void perform() {
        MemberListScreen list = GameCanvas.playerListScreen;
        // Set before the request, so it asks for the team branch from page 0.
        list.mode = 5;
        list.page = 0;
        new RequestPageAction(list).perform();
    }
}
