/*
 * Sends the game canvas back one step through GameCanvas.goBack.
 */
package unnamed;

final class GoBackAction implements Action {
    public final void perform() {
        coreLG.GameCanvas.goBack();
    }
}
