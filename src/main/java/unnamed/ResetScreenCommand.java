package unnamed;

/**
 * Makes the main screen current with no other state reset.
 */
final class ResetScreenCommand implements Action
{
    public final void perform()
    {
        coreLG.GameCanvas.currentScreen = coreLG.GameCanvas.mainMenu;
    }
}
