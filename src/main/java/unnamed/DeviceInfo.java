package unnamed;

import coreLG.GameCanvas;

/**
 * What the client tells the server about the device: platform, locale and screen size.
 */
public final class DeviceInfo {
    public static String data;

    public DeviceInfo() {
        // Reads as platform;locale;WxH, so a 240x320 screen ends with "240x320". An undefined
        // property appears as the text null.
        data = System.getProperty("microedition.platform") + ";" + System.getProperty("microedition.locale") + ";"
                + GameCanvas.screenWidth + "x" + GameCanvas.screenHeight;
    }
}
