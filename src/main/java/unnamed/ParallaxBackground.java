/*
 * Animates a menu backdrop from static state: four cloud slots and two suns drift rightward at
 * different rates. Each wraps to just off the left edge once it passes the screen width. The
 * update methods move positions by the global frame counter, and drawSky and drawClouds paint from
 * the same arrays.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ParallaxBackground {
   private static Image skyImage;
   public static Image[] cloudImages;
   private static int[] cloudY;
   /**
    * Slots 2 and 3 both draw cloudImages[2]; halfWidth is read when the class initialises.
    */
   private static int[] cloudX = new int[]{0, coreLG.GameCanvas.halfWidth, 20, coreLG.GameCanvas.halfWidth + 10};
   private static int[] cloudSpeed = new int[]{2, 1, 1, 1};
   private static int sunX = 60;
   private static int secondSunX = 170;

   public static void updateClouds() {
      for(int i = 0; i < 2; ++i) {
         cloudX[i] += cloudSpeed[i];
         if (cloudX[i] > coreLG.GameCanvas.screenWidth) {
            cloudX[i] = -cloudImages[i].getWidth();
         }
      }

      // Slot 3 moves every frame, but slot 2 moves only on even frames, so it goes at half its
      // listed speed.
      cloudX[3] += cloudSpeed[3];
      if (cloudX[2] > coreLG.GameCanvas.screenWidth) {
         cloudX[2] = -cloudImages[2].getWidth();
      }

      if (cloudX[3] > coreLG.GameCanvas.screenWidth) {
         // Wraps by image 2's width because slot 3 draws that image.
         cloudX[3] = -cloudImages[2].getWidth();
      }

      if (coreLG.GameCanvas.frameCount % 2 == 0) {
         cloudX[2] += cloudSpeed[2];
      }

   }

   public static void updateSun() {
      // The second sun gains 1 pixel every 2 frames, the first every 3.
      if (coreLG.GameCanvas.frameCount % 2 == 0) {
         ++secondSunX;
      }

      if (coreLG.GameCanvas.frameCount % 3 == 0) {
         ++sunX;
      }

      if (sunX > coreLG.GameCanvas.screenWidth) {
         sunX = -MenuImages.sunImage.getWidth();
      }

      if (secondSunX > coreLG.GameCanvas.screenWidth) {
         secondSunX = -MenuImages.sunImage.getWidth();
      }

   }

   public static void drawSky(Graphics graphics) {
      graphics.drawImage(skyImage, 30, 40, 0);

      // Painted back to front, so cloud 0 ends up on top.
      for(int i = 2; i >= 0; --i) {
         graphics.drawImage(cloudImages[i], cloudX[i], cloudY[i], 0);
      }

   }

   public static void drawClouds(Graphics graphics) {
      graphics.drawImage(MenuImages.cornerImage, coreLG.GameCanvas.screenWidth - 20, 20, 24);
      // Slots 2 and 3 use fixed heights rather than cloudY, and the suns sit between cloud 1 and
      // cloud 0.
      graphics.drawImage(cloudImages[2], cloudX[2], 100, 0);
      graphics.drawImage(cloudImages[2], cloudX[3], 20, 0);
      graphics.drawImage(cloudImages[1], cloudX[1], cloudY[1], 0);
      graphics.drawImage(MenuImages.sunImage, sunX, 20, 0);
      graphics.drawImage(MenuImages.sunImage, secondSunX, 50, 0);
      graphics.drawImage(cloudImages[0], cloudX[0], cloudY[0], 0);
   }

   static {
      cloudY = new int[]{30, 80, 40, 0};

      try {
         skyImage = ImageAssets.skyImage;
         cloudImages = ImageAssets.cloudImages;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
