package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The weapon pictures: missileImage holds 15x15 frames.
 */
public final class WeaponImages {
    /**
     * Loaded once, when the class is first used.
     */
    public static Image missileImage = ImageLoader.load("/gui/missile.png");
}
