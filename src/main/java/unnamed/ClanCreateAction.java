package unnamed;

import coreLG.GameCanvas;

import java.io.IOException;

/**
 * Takes the last field of the team form and sends the form: message 115 with the name, the slogan
 * and the note. The server answers with a message.
 */
final class ClanCreateAction implements Action {
    private final String[] values;

    ClanCreateAction(String[] values) {
        this.values = values;
    }

    public final void perform() {
        // An empty last field reopens the prompt and sends nothing.
        if (GameCanvas.inputDialog.textField.getText().equals("")) {
            GameCanvas.showMessage(Texts.emptyInputText(), new ReturnToInputCommand());
            return;
        }
        values[2] = GameCanvas.inputDialog.textField.getText();
        Message message = new Message(115);
        try {
            message.writer().writeUTF(values[0]);
            message.writer().writeUTF(values[1]);
            message.writer().writeUTF(values[2]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkClient.getInstance().connection.send(message);
        // The message is closed only after it has been sent.
        message.close();
        // The menu panel comes back behind the wait notice.
        GameCanvas.mainMenu.scrollIn();
        GameCanvas.showWaiting(Texts.pleaseWait());
    }
}
