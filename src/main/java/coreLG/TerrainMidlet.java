package coreLG;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Action;
import unnamed.GameActions;
import unnamed.PlayerInfo;

/**
 * The MIDlet: starts the canvas and its frame loop, and holds the server address and the player.
 */
public final class TerrainMidlet extends MIDlet {
    public static TerrainMidlet instance;
    public static String host;
    public static int port;
    public static byte platformId;
    public static PlayerInfo playerInfo = new PlayerInfo();
    private GameCanvas canvas;

    public TerrainMidlet() {
        instance = this;
    }

    protected final void startApp() {
        // startApp runs again after a pause, and this check builds the canvas only once.
        if (canvas == null) {
            // The server address is a setting: the MIDlet properties "host" and "port".
            host = getAppProperty("host");
            String portText = getAppProperty("port");
            // A missing port gives 0. Text that is not a number throws NumberFormatException.
            port = portText == null ? 0 : Integer.parseInt(portText.trim());
            canvas = new GameCanvas();
            Display.getDisplay(this).setCurrent(canvas);
            // The frame loop runs on its own thread.
            new Thread(canvas).start();
            if (host == null) {
                // Without the setting, the address is fetched (and saved) at each start; the
                // saved one serves the later connects.
                new Thread(new Runnable() {
                    public void run() {
                        GameActions.fetchServerAddress();
                        useSavedAddress();
                    }
                }).start();
            }
        }
    }

    static void useSavedAddress() {
        String address = GameActions.loadSavedAddress();
        if (address != null) {
            // The saved text is split at its first colon into host and port. Text with no colon
            // throws.
            int colon = address.indexOf(':');
            host = address.substring(0, colon);
            port = Integer.parseInt(address.substring(colon + 1).trim());
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        // The loop stops after the frame it is in.
        GameCanvas.running = false;
    }

    /**
     * SMS is billing on a device that this host lacks (it has no messaging API), so sending
     * always fails here and runs the failure action.
     */
    public static void sendSms(String port, String url, Action sent, Action failed) {
        failed.perform();
    }
}
