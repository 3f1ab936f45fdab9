package unnamed;

/**
 * Makes the main screen current with no other state reset.
 */
final class ResetScreenCommand implements Command2
{
    public final void perform()
    {
        coreLG.GameCore.currentScreen = coreLG.GameCore.mainScreen;
    }
}
