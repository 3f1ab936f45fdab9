/*
 * Shows the exit text as a canvas message when performed.
 */
package unnamed;

final class ExitCommand implements Action
{
    public final void perform()
    {
        coreLG.GameCanvas.showMessage(Texts.exitText());
    }
}
