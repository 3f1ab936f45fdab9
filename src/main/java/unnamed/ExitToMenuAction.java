package unnamed;

final class ExitToMenuAction
  implements Action
{
  private MainOptionsAction menuAction;
  
  ExitToMenuAction(MainOptionsAction menuAction)
  {
    this.menuAction = menuAction;
  }
  
  public final void perform()
  {
    // Sends an exit request for the screen held by the menu action, then shows a left-team notice.
    NetworkClient.getInstance().sendExitRequest(menuAction.screen.teamType);
    coreLG.GameCanvas.showMessage(Texts.leftTeamText());
  }
}
