/*
 * Second step of the two-value prompt. It stores the field text as parts[1], then sends the card
 * type and both values as message 77, and then shows a wait message.
 */
package unnamed;

import coreLG.GameCanvas;

import java.io.IOException;

final class SendCardCommand implements Action {

    private final String[] parts;
    private final String card;

    SendCardCommand(String[] values, String cardType) {
        parts = values;
        card = cardType;
    }

    public final void perform() {
        if (GameCanvas.inputDialog.textField.getText().equals("")) {
            // An empty field shows a reminder whose action reopens the input dialog, so the first
            // value is kept.
            GameCanvas.showMessage(Texts.enterSecondValue(), new ReturnToInputCommand());
        } else {
            parts[1] = GameCanvas.inputDialog.textField.getText();
            new StringBuffer("String card= ").append(card).toString();
            NetworkClient client = NetworkClient.getInstance();
            Message msg = new Message(77);
            try {
                msg.writer().writeUTF(card);
                msg.writer().writeUTF(parts[0]);
                msg.writer().writeUTF(parts[1]);
            } catch (IOException e) {
                // A write failure is only printed; the message is still sent with whatever was
                // written.
                e.printStackTrace();
            }
            client.connection.send(msg);
            msg.close();
            GameCanvas.showMessage(Texts.waitMessage());
        }
    }
}
