/*
 * Closes the dialog and hands the stored URL to platformRequest. When that returns true, meaning
 * the MIDlet must exit before the request is served, it calls notifyDestroyed. A false result or a
 * ConnectionNotFoundException leaves the application running.
 */
package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

final class OpenUrlExitAction implements Action {
    private final String url;

    OpenUrlExitAction(String url) {
        this.url = url;
    }

    public final void perform() {
        try {
            GameCanvas.closeDialog();
            if (!TerrainMidlet.instance.platformRequest(this.url)) {
                return;
            }
            TerrainMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }

    }
}
