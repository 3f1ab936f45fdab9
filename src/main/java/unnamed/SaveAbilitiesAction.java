package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

final class SaveAbilitiesAction implements Action {

    private AbilityScreen screen;

    SaveAbilitiesAction(AbilityScreen abilityScreen) {
        screen = abilityScreen;
    }

    public final void perform() {
       NetworkClient client = NetworkClient.getInstance();
       // The screen's own array, zeroed below only after it has been sent and added.
       byte[] spent = screen.pendingSpent;
       Message msg = new Message(98);
       try {
           // Each byte is widened to a short, and the five go in slot order.
           msg.writer().writeShort(spent[0]);
           msg.writer().writeShort(spent[1]);
           msg.writer().writeShort(spent[2]);
           msg.writer().writeShort(spent[3]);
           msg.writer().writeShort(spent[4]);
       } catch (Exception e) {
           e.printStackTrace();
       }
       client.connection.send(msg);
       // The stored abilities take the spent points, so the popup opens with them next time.
       for (int i = 0; i < 5; i++) {
           TerrainMidlet.playerInfo.abilities[i] += spent[i];
       }
       // The action does not change the remaining points, so the screen just takes the player's
       // current count.
       screen.points = TerrainMidlet.playerInfo.abilityPoints;
       
       for (int i = 0; i < 5; i++) {
           screen.highlighted[i] = 0;
       }
       // Raising is allowed again only while points remain. Otherwise canRaise keeps its values.
       if (TerrainMidlet.playerInfo.abilityPoints > 0) {
         for (int i = 0; i < 5; i++) {
            screen.canRaise[i] = 1;
         }
       
       }
        for (int i = 0; i < 5; i++) {
           screen.pendingSpent[i] = 0;
           screen.highlighted[i] = 0;
        }
        // The dialog closes only after the screen's state is reset.
        GameCanvas.closeDialog();
    }
}
