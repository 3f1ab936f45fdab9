package unnamed;

final class LeaveTeamAction
  implements Action
{
  private ClanListMenuAction menuAction;
  
  LeaveTeamAction(ClanListMenuAction menuAction)
  {
    this.menuAction = menuAction;
  }
  
  public final void perform()
  {
    // Sends an exit request for the screen held by the menu action, then shows a left-team notice.
    NetworkClient.getInstance().leaveTeam(menuAction.screen.teamType);
    // The notice shows at once, before any reply from the server.
    coreLG.GameCanvas.showMessage(Texts.leftTeamText());
  }
}
