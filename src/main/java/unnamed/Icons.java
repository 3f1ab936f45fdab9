package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The small pictures the list screens share: the ground tile drawn along the bottom of the menus,
 * the two-state check icons (0 checked, 1 not) and the row icons.
 */
public final class Icons {
    /** 32 px wide, tiled along the bottom of the list screens. */
    public static Image tile = ImageLoader.load("/gui/ground.png");
    public static Image[] checkIcons = new Image[2];
    public static Image[] mailIcons = new Image[1];

    /** Draws check icon state (0 checked, 1 not) at x, y with the given anchor. */
    public static void drawCheck(byte state, int x, int y, int anchor, Graphics g) {
        // state must be 0 or 1, because any other value falls outside the two-entry array.
        g.drawImage(checkIcons[state], x, y, anchor);
    }

    static {
        // One strip of two 10x10 frames, one above the other.
        Image strip = ImageLoader.load("/gui/check.png");
        // Frame i starts at y = i * 10: checked at 0, not checked at 10.
        for (int i = 0; i < checkIcons.length; i++) {
            checkIcons[i] = Image.createImage(strip, 0, i * 10, 10, 10, 0);
        }
        // The mail picture is a whole file, not cut from a strip.
        mailIcons[0] = ImageLoader.load("/gui/mail.png");
    }
}
