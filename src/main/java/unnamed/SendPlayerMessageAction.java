package unnamed;

import coreLG.GameCanvas;

/**
 * OK on the message to the selected player: sends the typed text to that player.
 */
final class SendPlayerMessageAction implements Action {
    private MemberListScreen screen;

    SendPlayerMessageAction(MemberListScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        String text = GameCanvas.inputDialog.textField.getText();
        // Empty text sends nothing and shows a notice instead.
        if (text.length() == 0) {
            GameCanvas.showMessage(Texts.emptyInputText());
            return;
        }
        // The recipient is the player selected when OK is pressed.
        PlayerInfo member = (PlayerInfo)screen.members.elementAt(screen.selectedIndex);
        // A single member's id; SendTeamMessageAction passes -1 for the whole team.
        NetworkClient.getInstance().sendTeamMessage(member.id, text);
        GameCanvas.showMessage(Texts.requestSent());
    }
}
