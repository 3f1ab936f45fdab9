package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The battle's images: the sky and its clouds, the fighters' sprite and the small icons.
 * currentLevel is the level slot last chosen in the level list.
 */
public final class ImageAssets {
    public static Image skyImage = ImageLoader.load("/map/sky.png");
    public static Image[] cloudImages = { ImageLoader.load("/map/cloud0.png"), ImageLoader.load("/map/cloud1.png"), ImageLoader.load("/map/cloud2.png") };
    public static byte currentLevel;
    private static Image unitImage = ImageLoader.load("/map/unit.png");
    private static Image iconImage = ImageLoader.load("/gui/icons.png");

    /**
     * A fighter's sprite: three 24x24 walking frames, facing right.
     */
    public static SpriteFrames createSprite() {
        // Each call makes a new SpriteFrames over the one shared image.
        return new SpriteFrames(unitImage, 24, 24);
    }

    /**
     * Draws icon index of the 16x16 icons stacked top to bottom, placed at (x, y) by anchor.
     */
    public static void drawIcon(byte index, int x, int y, int anchor, Graphics g) {
        // Icon index starts at y = index * 16, so index 3 begins at row 48. The byte is signed, so
        // keep it between 0 and 127.
        g.drawRegion(iconImage, 0, index * 16, 16, 16, 0, x, y, anchor);
    }
}
