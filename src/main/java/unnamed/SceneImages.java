package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The pictures of the login scene: its sky, ground and the things the intro draws.
 */
public final class SceneImages {
    /**
     * Loaded once, when the class is first used.
     */
    public static Image balloonImage = ImageLoader.load("/gui/balloon.png");
    public static Image treeImage = ImageLoader.load("/gui/tree.png");
    public static Image parachuteImage = ImageLoader.load("/gui/parachute.png");
    public static Image smokeImage = ImageLoader.load("/gui/smoke.png");
    public static Image poleImage = ImageLoader.load("/gui/pole.png");

    /** A sky that lightens towards the horizon. */
    public static void drawSky(Graphics g) {
        int bands = 8;
        // The +1 makes 8 bands cover the whole height despite integer division: a height of 300
        // gives 38 each, 304 in all.
        int bandHeight = GameCanvas.screenHeight / bands + 1;
        for (int i = 0; i < bands; i++) {
            // Each band adds 8 to red and green and 4 to blue, from 0x4080E0 to 0x78B8FC in band
            // 7, with no carry between channels.
            g.setColor(0x4080E0 + i * 0x080804);
            g.fillRect(0, i * bandHeight, GameCanvas.screenWidth, bandHeight);
        }
    }

    public static void drawGround(Graphics g) {
        // With <= in steps of 32, the last tile still reaches the right edge when the width is not
        // a multiple of 32.
        for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
            g.drawImage(Icons.tile, x, GameCanvas.screenHeight - 62, 0);
        }
        // A solid strip covers the bottom 30 pixels over the tiles.
        g.setColor(7612928);
        g.fillRect(0, GameCanvas.screenHeight - 30, GameCanvas.screenWidth, 30);
    }
}
