package unnamed;

import coreLG.GameCanvas;

/**
 * OK on the message to the whole team: sends the typed text with id -1, which stands for every
 * member of the player's team.
 */
final class SendTeamMessageAction implements Action {
    public final void perform() {
        String text = GameCanvas.inputDialog.textField.getText();
        // Empty text sends nothing and shows a notice instead.
        if (text.length() == 0) {
            GameCanvas.showMessage(Texts.emptyInputText());
            return;
        }
        // -1 addresses every member of the player's team.
        NetworkClient.getInstance().sendTeamMessage(-1, text);
        GameCanvas.showMessage(Texts.requestSent());
    }
}
