/*
 * Invites the member highlighted in a MemberListScreen through the network client, then shows a
 * confirmation message.
 */
package unnamed;

final class InviteAction implements Action {
    private MemberListScreen screen;

    InviteAction(MemberListScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // Reads the current selection directly, so selectedIndex must be inside members;
        // Vector.elementAt throws otherwise.
        PlayerInfo member = (PlayerInfo)screen.members.elementAt(screen.selectedIndex);
        NetworkClient.getInstance().invite(false, member.id);
        coreLG.GameCanvas.showMessage(Texts.inviteSentMessage());
    }
}
