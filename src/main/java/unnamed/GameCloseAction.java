package unnamed;

import coreLG.GameCanvas;

/**
 * Closes the current dialog; used as a cancel command.
 */
final class GameCloseAction implements Action {
    public final void execute() {
        GameCanvas.closeDialog();
    }
}
