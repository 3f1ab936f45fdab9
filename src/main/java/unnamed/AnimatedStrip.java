/*
 * Draws a column of animated sprite frames at a fixed x, stacked upward from the bottom of the
 * camera view. Each frame cycles through three animation steps. Drawing uses the shared strip
 * image, the camera and the global frame counter. update removes the strip from the effect list
 * once lifetime is negative.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedStrip {
   public int offsetX;
   public int lifetime;
   private SpriteFrames sprite = null;
   private static Image stripImage;
   private int count;
   private int[] frameIndex;
   private int spacing = 20;

   public AnimatedStrip(int x) {
      this.offsetX = x - 10;
      this.lifetime = 3;
      // Enough slots to cover the screen height plus two; a 320-pixel-high screen gives 320 / 20 +
      // 2 = 18.
      this.count = coreLG.GameCanvas.screenHeight / this.spacing + 2;
      this.frameIndex = new int[this.count];
      this.sprite = new SpriteFrames(stripImage, 40, 32);

      for(int i = 0; i < this.frameIndex.length; ++i) {
         // Starting each slot at i % 3 staggers neighbours through the cycle 0, 1, 2, 0, ...
         this.frameIndex[i] = i % 3;
      }

   }

   public final void render(Graphics graphics) {
      if (this.sprite != null) {
         for(int i = 0; i < this.count; ++i) {
            this.sprite.drawFrame(this.frameIndex[i], this.offsetX, coreLG.GameCanvas.screenHeight + Camera.cameraY - i * this.spacing, 0, 3, graphics);
         }

      }
   }

   public final void update() {
      if (this.lifetime < 0) {
         EffectManager.effects.removeElement(this);
      }

      if (coreLG.GameCanvas.frameCount % 2 == 0) {
         for(int i = 0; i < this.count; ++i) {
            this.frameIndex[i]++;
            if (this.frameIndex[i] > 2) {
               this.frameIndex[i] = 0;
            }
         }

      }
   }

   static {
      stripImage = CommonImages.stripImage;
   }
}
