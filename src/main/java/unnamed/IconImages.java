package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The 13x11 arrow icons, cut from one strip.
 */
public final class IconImages {
    public static Image[] arrowImages = new Image[4];

    static {
        Image strip = ImageLoader.load("/gui/arrows.png");
        for (int i = 0; i < arrowImages.length; i++) {
            // Frame i starts at y = i * 11, so frame 3 covers rows 33 to 43.
            arrowImages[i] = Image.createImage(strip, 0, i * 11, 13, 11, 0);
        }
    }
}
