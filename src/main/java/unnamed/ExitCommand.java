package unnamed;

/**
 * Shows the exit text as a message.
 */
final class ExitCommand implements Command2
{
    public final void perform()
    {
        coreLG.GameCore.showMessage(Texts.exitText());
    }
}
