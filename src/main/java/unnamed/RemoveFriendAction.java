package unnamed;

import coreLG.GameCanvas;

import java.io.IOException;

/**
 * Removes the selected player from the friends: sends message 25 with the player's id. The
 * server's answer refreshes the list.
 */
final class RemoveFriendAction implements Action {
    private MemberListScreen screen;

    RemoveFriendAction(MemberListScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // The bounds check makes a stale selection send nothing.
        if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.members.size()) {
            PlayerInfo member = (PlayerInfo)screen.members.elementAt(screen.selectedIndex);
            Message message = new Message(25);
            try {
                message.writer().writeInt(member.id);
            } catch (IOException e) {
            }
            NetworkClient.getInstance().connection.send(message);
            // The message is closed only after it has been sent.
            message.close();
            // The wait stays on until the server's answer refreshes the list.
            GameCanvas.showWaiting(Texts.pleaseWait());
        }
    }
}
