package unnamed;

/**
 * Gives the keys back to the input dialog, as it was.
 */
final class ResetScreenCommand implements Action
{
    public final void perform()
    {
        coreLG.GameCanvas.currentDialog = coreLG.GameCanvas.inputDialog;
    }
}
