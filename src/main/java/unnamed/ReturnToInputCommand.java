/*
 * Makes the input dialog current again, keeping its text and handlers.
 */
package unnamed;

import coreLG.GameCanvas;

final class ReturnToInputCommand implements Action {

    public final void perform() {
        GameCanvas.currentDialog = GameCanvas.inputDialog;
    }
}
