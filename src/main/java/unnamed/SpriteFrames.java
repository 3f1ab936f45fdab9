package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Frames of one size stacked top to bottom in one image.
 */
public final class SpriteFrames {
    private final Image image;
    private final int frameWidth;
    private final int frameHeight;

    public SpriteFrames(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /**
     * Draws frame index with the transform, placed at (x, y) by anchor.
     */
    public final void drawFrame(int index, int x, int y, int transform, int anchor, Graphics g) {
        // Frame index starts at row index * frameHeight. For example, height 30 and index 2 read
        // rows 60 to 89. An index past the image's last frame makes drawRegion throw
        // IllegalArgumentException.
        g.drawRegion(image, 0, index * frameHeight, frameWidth, frameHeight, transform, x, y, anchor);
    }
}
