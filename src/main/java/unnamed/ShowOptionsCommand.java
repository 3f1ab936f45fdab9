/*
 * Shows the options text as a canvas message when performed.
 */
package unnamed;

final class ShowOptionsCommand implements Action
{
    public final void perform()
    {
        coreLG.GameCanvas.showMessage(Texts.optionsText());
    }
}
