package unnamed;

import coreLG.GameCanvas;

/**
 * Adds the selected player as a friend; the server's answer says whether it worked.
 */
final class AddFriendAction implements Action {
    private MemberListScreen screen;

    AddFriendAction(MemberListScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // A selection outside the list does nothing. No request is sent and no wait notice is
        // shown.
        if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.members.size()) {
            PlayerInfo member = (PlayerInfo)screen.members.elementAt(screen.selectedIndex);
            NetworkClient.getInstance().addFriend(member.id);
            GameCanvas.showWaiting(Texts.pleaseWait());
        }
    }
}
