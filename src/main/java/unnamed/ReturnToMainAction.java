package unnamed;

final class ReturnToMainAction implements Action {
    public final void perform() {
        // Returns to the previous screen.
        coreLG.GameCanvas.goBack();
    }
}
