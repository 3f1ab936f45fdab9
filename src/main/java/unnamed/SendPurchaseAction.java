package unnamed;

final class SendPurchaseAction
  implements Action
{
  private MainOptionsAction menuAction;
  
  SendPurchaseAction(MainOptionsAction menuAction)
  {
    this.menuAction = menuAction;
  }
  
  public final void perform()
  {
    // Sends the list's team type with the selected team's id.
    NetworkClient.getInstance().sendRequest((int)menuAction.screen.teamType, menuAction.screen.selectedTeam.id);
  }
}
