package unnamed;

final class JoinRequestAction
  implements Action
{
  private ClanListMenuAction menuAction;
  
  JoinRequestAction(ClanListMenuAction menuAction)
  {
    this.menuAction = menuAction;
  }
  
  /**
   * Reads the selected team when the entry runs. selectedTeam must be set by then.
   */
  public final void perform()
  {
    // Sends the list's team type with the selected team's id.
    NetworkClient.getInstance().joinTeam(menuAction.screen.teamType, menuAction.screen.selectedTeam.id);
  }
}
