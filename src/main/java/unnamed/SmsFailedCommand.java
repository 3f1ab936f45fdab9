package unnamed;

/**
 * Runs when a service SMS could not be sent: tells the player nothing was sent.
 */
final class SmsFailedCommand implements Action {
    public final void perform() {
        // Only shows a message and changes no other state.
        coreLG.GameCanvas.showMessage(Texts.smsFailedText());
    }
}
