package unnamed;

final class ReturnToMainAction implements Action {
    public final void run() {
        // Returns to the previous screen.
        coreLG.game.goBack();
    }
}
