package unnamed;

/**
 * Shows the options text as a message.
 */
final class ShowOptionsCommand implements Command2
{
    public final void perform()
    {
        coreLG.GameCore.showMessage(Texts.optionsText());
    }
}
