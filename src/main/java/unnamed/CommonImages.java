package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Images the battle effects share: stripImage holds three 40x32 frames, top to bottom.
 */
public final class CommonImages {
    /**
     * Loaded once, when the class is first used.
     */
    public static Image stripImage = ImageLoader.load("/map/strip.png");
}
