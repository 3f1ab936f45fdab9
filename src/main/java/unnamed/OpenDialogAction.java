/*
 * Shows a confirmation with the ready question, answered by ReadyCallback.
 */
package unnamed;

final class OpenDialogAction implements Action {
   public final void perform() {
      coreLG.GameCanvas.showConfirm(Texts.readyQuestion(), new ReadyCallback());
   }
}
