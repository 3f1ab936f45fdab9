package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

/**
 * Yes on the exit question: stops the frame loop, closes the connection and ends the MIDlet.
 */
final class DialogConfirmAction implements Action {
    public final void perform() {
        GameCanvas.closeDialog();
        // The frame loop is told to stop before the connection closes and the MIDlet ends.
        GameCanvas.running = false;
        SocketSession.getInstance().close();
        TerrainMidlet.instance.notifyDestroyed();
    }
}
