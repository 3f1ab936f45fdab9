/*
 * Returns to the main menu through the game canvas when performed.
 */
package unnamed;

final class ShowMainMenuCommand implements Action
{
    public final void perform()
    {
        coreLG.GameCanvas.showMainMenu();
    }
}
