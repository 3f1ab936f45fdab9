package unnamed;

import coreLG.GameCanvas;

import java.io.IOException;

/**
 * Finds a friend by name. From the list it asks for the name; as the dialog's OK it sends message
 * 26 with the name, and the players found come back to be matched against the typed name.
 */
final class FindFriendAction implements Action {
    private MemberListScreen screen;

    FindFriendAction(MemberListScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // The same action both opens the prompt and, as its OK, sends the name; the current dialog
        // tells which.
        if (GameCanvas.currentDialog != GameCanvas.inputDialog) {
            GameCanvas.inputDialog.show(Texts.findFriendPrompt(), this, new CloseDialogAction(), 0);
            // Setting currentDialog here makes the next perform take the send path.
            GameCanvas.currentDialog = GameCanvas.inputDialog;
            return;
        }
        String name = GameCanvas.inputDialog.textField.getText();
        // An empty name shows a message and sends nothing.
        if (name.length() == 0) {
            GameCanvas.showMessage(Texts.emptyInputText());
            return;
        }
        Message message = new Message(26);
        try {
            message.writer().writeUTF(name);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().connection.send(message);
        message.close();
        GameCanvas.showWaiting(Texts.pleaseWait());
    }
}
