/*
 * Reads a whole number from the input dialog. If it is within the player's money, sends it as
 * message 19 and clears every room player's selected flag.
 */
package unnamed;

import coreLG.TerrainMidlet;

import java.io.IOException;

final class SubmitNumberAction implements Action {
   private WaitingRoomScreen room;

   SubmitNumberAction(WaitingRoomScreen room) {
      this.room = room;
   }

   public final void perform() {
      try {
         // Non-numeric text throws into the outer catch, so nothing happens and the dialog stays
         // open; negative values are also ignored.
         int amount = Integer.parseInt(coreLG.GameCanvas.inputDialog.textField.getText());
         if (amount >= 0) {
            coreLG.GameCanvas.closeDialog();
            // Over the limit, for example 500 with money 300, shows the limit instead of sending.
            if (amount > TerrainMidlet.playerInfo.money) {
               coreLG.GameCanvas.showMessage(Texts.maxAmountText() + TerrainMidlet.playerInfo.money);
            } else {
               NetworkClient client = NetworkClient.getInstance();
               Message message = new Message(19);
               try {
                  message.writer().writeInt(amount);
               } catch (IOException e) {
               }
               client.connection.send(message);
               message.close();

               for(int i = 0; i < this.room.players.size(); ++i) {
                  ((PlayerInfo)this.room.players.elementAt(i)).selected = false;
               }

            }
         }
      } catch (Exception e) {
      }
   }
}
