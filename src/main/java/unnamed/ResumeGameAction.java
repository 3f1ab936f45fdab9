/*
 * Resumes game state, then closes the dialog; the menu argument is ignored.
 */
package unnamed;

final class ResumeGameAction implements Action {
   ResumeGameAction(InGameMenu menu) {
   }

   public final void perform() {
      GameState.resume();
      coreLG.GameCanvas.closeDialog();
   }
}
