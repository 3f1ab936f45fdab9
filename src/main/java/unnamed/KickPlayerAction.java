/*
 * Closes the dialog, then sends message 11 carrying the given player's int id; a failed write is
 * swallowed and the message is still sent and closed.
 */
package unnamed;

import java.io.IOException;

final class KickPlayerAction implements Action {
   private final PlayerInfo player;

   KickPlayerAction(PlayerInfo player) {
      this.player = player;
   }

   public final void perform() {
      coreLG.GameCanvas.closeDialog();
      NetworkClient client = NetworkClient.getInstance();
      Message message = new Message(11);
      try {
         message.writer().writeInt(this.player.id);
      } catch (IOException e) {
      }
      client.connection.send(message);
      message.close();
   }
}
