package unnamed;

/**
 * Drawing settings: rgbDisabled turns off the drawing of RGB (alpha) pixels.
 */
public final class RenderOptions {
    /**
     * Static, so one setting covers all drawing. False by default.
     */
    public static boolean rgbDisabled;
}
