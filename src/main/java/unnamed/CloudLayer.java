package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Two cloud pictures drifting across the sky behind the login form.
 */
public final class CloudLayer {
    public static Image[] images = { ImageLoader.load("/gui/cloud0.png"), ImageLoader.load("/gui/cloud1.png") };
    /**
     * Three clouds share the two images: cloud i uses images[i % 2].
     */
    private static int[] cloudX = { 10, 120, 200 };
    private static int[] cloudY = { 20, 50, 90 };
    private static int bob;

    /** Moves the clouds left, back in on the right once they are gone. */
    public static void scroll() {
        for (int i = 0; i < cloudX.length; i++) {
            // Odd clouds move 2 px a frame and even ones 1, so they drift at different speeds.
            cloudX[i] -= 1 + i % 2;
            if (cloudX[i] + images[i % 2].getWidth() < 0) {
                cloudX[i] = GameCanvas.screenWidth;
            }
        }
    }

    /** Lets the clouds rise and sink a little. */
    public static void animate() {
        // bob steps through 0 to 3, one step every 8 frames; even clouds sink by it, odd ones
        // rise.
        bob = (GameCanvas.frameCount / 8) % 4;
    }

    public static void paint(Graphics g) {
        for (int i = 0; i < cloudX.length; i++) {
            g.drawImage(images[i % 2], cloudX[i], cloudY[i] + (i % 2 == 0 ? bob : -bob), 0);
        }
    }
}
