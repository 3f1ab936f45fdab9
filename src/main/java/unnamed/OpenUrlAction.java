/*
 * Closes the open dialog and asks the MIDlet platform to open the stored URL; if no handler exists
 * it prints the stack trace, and the application keeps running either way.
 */
package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

final class OpenUrlAction implements Action {
    private final String url;

    OpenUrlAction(String url) {
        this.url = url;
    }

    public final void perform() {
        GameCanvas.closeDialog();

        try {
            TerrainMidlet.instance.platformRequest(this.url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }

    }
}
