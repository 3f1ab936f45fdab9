/*
 * Closes the current GameCanvas dialog when the action runs.
 */
package unnamed;

final class RedrawAction implements Action {
   public final void perform() {
      coreLG.GameCanvas.closeDialog();
   }
}
