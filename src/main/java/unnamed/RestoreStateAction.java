package unnamed;

final class RestoreStateAction implements Action {
   /**
    * The menu argument is not kept.
    */
   RestoreStateAction(InGameMenu menu) {
   }

   /**
    * Resumes the game state before closing the dialog.
    */
   public final void perform() {
      GameState.resume();
      coreLG.GameCanvas.closeDialog();
   }
}
