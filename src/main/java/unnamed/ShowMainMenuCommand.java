package unnamed;

/**
 * Returns to the main menu.
 */
final class ShowMainMenuCommand implements Command2
{
    public final void perform()
    {
        coreLG.GameCore.showMainMenu();
    }
}
