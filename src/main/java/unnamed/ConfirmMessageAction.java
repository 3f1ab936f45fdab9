package unnamed;

import coreLG.GameCanvas;

/**
 * Shows the message the player agreed to see.
 */
final class ConfirmMessageAction implements Action {
    private LoginScreen screen;
    private String message;

    ConfirmMessageAction(LoginScreen screen, String message) {
        this.screen = screen;
        this.message = message;
    }

    public final void perform() {
        // The text is fixed when the action is built, not read at perform time.
        GameCanvas.showMessage(message);
    }
}
