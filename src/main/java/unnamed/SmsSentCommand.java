package unnamed;

/**
 * Runs when the phone has sent a service SMS: tells the player it went out.
 */
final class SmsSentCommand implements Action {
    public final void perform() {
        // Only shows a message and changes no other state.
        coreLG.GameCanvas.showMessage(Texts.smsSentText());
    }
}
