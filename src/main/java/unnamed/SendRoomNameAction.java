/*
 * Sends the input dialog's text, even if empty, as a UTF string in message 18, then shows a
 * notice; a failed write is ignored and the message still goes.
 */
package unnamed;

import java.io.IOException;

final class SendRoomNameAction implements Action {
   public final void perform() {
      NetworkClient client = NetworkClient.getInstance();
      String name = coreLG.GameCanvas.inputDialog.textField.getText();
      Message message = new Message(18);
      try {
         message.writer().writeUTF(name);
      } catch (IOException e) {
      }
      client.connection.send(message);
      message.close();
      coreLG.GameCanvas.showMessage(Texts.roomRenamedText());
   }
}
