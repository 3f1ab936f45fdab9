/*
 * Sends the input dialog's text as a UTF string in message 123 and shows a sent notice; empty text
 * does nothing, and a failed write still sends.
 */
package unnamed;

final class SendChatAction implements Action {
   public final void perform() {
      String text = coreLG.GameCanvas.inputDialog.textField.getText();
      if (text.length() != 0) {
         NetworkClient client = NetworkClient.getInstance();
         Message message = new Message(123);
         try {
            message.writer().writeUTF(text);
         } catch (Exception e) {
            e.printStackTrace();
         }
         client.connection.send(message);
         coreLG.GameCanvas.showMessage(Texts.chatSentText());
      }
   }
}
