package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The main menu's scenery: the sun, the decoration of the top right corner and the ground.
 */
public final class MenuImages {
    public static Image sunImage = ImageLoader.load("/gui/sun.png");
    public static Image cornerImage = ImageLoader.load("/gui/corner.png");

    /**
     * The ground along the bottom: a row of ground tiles over plain earth.
     */
    public static void draw(Graphics g) {
        for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
            g.drawImage(Icons.tile, x, GameCanvas.screenHeight - 62, 0);
        }
        g.setColor(7612928);
        g.fillRect(0, GameCanvas.screenHeight - 30, GameCanvas.screenWidth, 30);
    }
}
