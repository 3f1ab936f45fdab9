package unnamed;

final class OpenDialogAction implements Action {
   public final void run() {
      // Shows a confirm prompt with a new ReadyCallback as its handler.
      coreLG.GameCanvas.showConfirm(Strings.confirmText(), new ReadyCallback());
   }
}
