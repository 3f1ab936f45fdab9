package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The characters' sprite sheets, one for each unit type; HeroData.drawUnit cuts the frames of a
 * piece of equipment from the sheet of its unit type.
 */
public final class IconTable {
    public static Image[] unitImages = new Image[10];

    static {
        for (int i = 0; i < unitImages.length; i++) {
            // Unit type i loads /item/unit<i>.png. A sheet that is missing leaves null in its
            // slot.
            unitImages[i] = ImageLoader.load("/item/unit" + i + ".png");
        }
    }
}
