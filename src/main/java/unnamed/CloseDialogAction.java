package unnamed;

import coreLG.GameCanvas;

/**
 * Closes the current dialog; used as a cancel command.
 */
public final class CloseDialogAction implements Action {
    /**
     * It has no state, so one instance can serve as cancel for any dialog.
     */
    public final void perform() {
        GameCanvas.closeDialog();
    }
}
