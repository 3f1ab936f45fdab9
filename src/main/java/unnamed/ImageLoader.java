package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Loads a bundled image, or gives null when there is none.
 */
public final class ImageLoader {
    public static Image load(String path) {
        try {
            // Any failure here, whether the file is missing or its data is bad, gives null, so
            // callers must cope with a null image.
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }
}
