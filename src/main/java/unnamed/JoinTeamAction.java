package unnamed;

import coreLG.GameCanvas;

/**
 * A player without a team agreed to join one: the list of teams is asked for, to pick from. The
 * menu argument is not used; the list opens over the menu when it arrives.
 */
final class JoinTeamAction implements Action {
    JoinTeamAction(MatchMenu menu) {
    }

    public final void perform() {
        GameCanvas.showWaiting(Texts.pleaseWait());
        // The waiting notice goes up before the request is sent.
        NetworkClient.getInstance().requestClanList(0);
    }
}
