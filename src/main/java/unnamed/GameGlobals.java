package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * State the scenes share: the particles, the running effects and the pictures of the login scene.
 */
public final class GameGlobals {
    public static ParticleSystem particles;
    /**
     * Explosion objects add themselves here and remove themselves when done.
     */
    public static Vector effects = new Vector();
    public static byte graphicsLevel;
    /**
     * These images load once, on first use of the class.
     */
    public static Image characterImage = ImageLoader.load("/gui/character.png");
    public static Image decorImage = ImageLoader.load("/gui/decor.png");
}
