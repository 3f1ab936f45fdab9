package unnamed;

final class InviteAction implements Action {
    private MemberListScreen owner;

    InviteAction(MemberListScreen owner) {
        this.owner = owner;
    }

    public final void perform() {
        MemberListScreen screen = this.owner;
        // Assumes a valid selection; an empty list makes elementAt throw.
        PlayerInfo member = (PlayerInfo)screen.members.elementAt(screen.selectedIndex);
        (new StringBuffer()).append("ID invite = ").append(member.id).toString();
        NetworkClient.getInstance().invite(false, member.id);
        coreLG.GameCanvas.showMessage(Texts.inviteSentMessage());
    }
}
