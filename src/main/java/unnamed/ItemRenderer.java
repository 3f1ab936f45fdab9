package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws battle item icons: 16x16 cells stacked in one 16-pixel-wide column, a cell for each type
 * id.
 */
public final class ItemRenderer {
    private static Image icons = ImageLoader.load("/item/item.png");

    public static void draw(Graphics g, int typeId, int x, int y) {
        // An id past the end of the column, or a missing image, draws nothing.
        if (icons != null && typeId >= 0 && (typeId + 1) * 16 <= icons.getHeight()) {
            // Type id n starts at y = n * 16, so id 2 needs an image at least 48 px tall.
            g.drawRegion(icons, 0, typeId * 16, 16, 16, 0, x, y, 0);
        }
    }
}
