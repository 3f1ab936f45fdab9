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
    // Sends an exit request for the room held by the menu action, then shows a left-room notice.
    ClanScreen room = menuAction.room;
    NetworkClient.getInstance().sendExitRequest(room.teamType);
    coreLG.GameCanvas.showMessage(Texts.leftTeamText());
  }
}
