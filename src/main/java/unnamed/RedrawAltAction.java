/*
 * Running this action only closes the current GameCanvas dialog.
 */
package unnamed;

final class RedrawAltAction implements Action {
  @Override
public final void perform() {
      coreLG.GameCanvas.closeDialog();
   }
}
