/*
 * Keeps a per-turn seconds counter: setValue stages a number, commit makes it the live count and
 * shows it, tick subtracts one per elapsed wall-clock second, and render draws it at the view's
 * top right. On the local player's turn, sendEnd deactivates that unit, sends message 49 unless
 * offline, and hides the timer.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CountdownTimer {
   private int pendingValue;
   public int remaining;
   private long lastTickTime;
   private long nowTime;
   private boolean visible = true;

   public CountdownTimer() {
      this.lastTickTime = this.nowTime = System.currentTimeMillis();
   }

   public final void setValue(byte value) {
      this.pendingValue = value;
   }

   public final void commit() {
      this.remaining = this.pendingValue;
      this.visible = true;
   }

   public final void sendEnd() {
      if (UnitManager.isMyTurn()) {
         UnitManager.units[GameState.myIndex].isActive = false;
         NetworkClient client = NetworkClient.getInstance();
         if (!GameState.isOffline) {
            Message message = new Message(49);
            client.connection.send(message);
            message.close();
         }

         this.visible = false;
      }

   }

   public final void tick() {
      if (this.visible) {
         this.nowTime = System.currentTimeMillis();
         if (this.nowTime - this.lastTickTime >= 1000L) {
            --this.remaining;
            // At zero the current unit's actionCode is cleared to -1 and lastTickTime is left
            // unchanged, so the next tick decrements again at once.
            if (this.remaining == 0) {
               if (UnitManager.units[UnitManager.currentIndex] != null && UnitManager.units[UnitManager.currentIndex].actionCode != -1) {
                  UnitManager.units[UnitManager.currentIndex].actionCode = -1;
               }

               return;
            }

            this.lastTickTime = this.nowTime;
         }

      }
   }

   public final void render(Graphics graphics) {
      if (this.visible) {
         Fonts.smallFont.drawString(graphics, Integer.toString(this.remaining), Camera.cameraX + GameScreen.viewWidth - 16, Camera.cameraY + 2, 2);
      }

   }

   public final void hide() {
      this.visible = false;
   }
}
