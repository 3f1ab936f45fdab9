package unnamed;

final class InviteAction implements Action {
    private MemberListScreen owner;

    InviteAction(MemberListScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        MemberListScreen screen = this.owner;
        // Assumes a valid selection; an empty list makes elementAt throw.
        Member member = (Member)screen.members.elementAt(screen.selectedIndex);
        (new StringBuffer()).append("ID invite = ").append(member.memberId).toString();
        NetClient.get().invite(false, member.memberId);
        coreLG.game.showMessage(Strings.inviteSentMessage());
    }
}
