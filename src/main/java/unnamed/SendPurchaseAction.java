package unnamed;

final class SendPurchaseAction
  implements Action
{
  private MainOptionsAction dialog;
  
  SendPurchaseAction(MainOptionsAction dialog)
  {
    this.dialog = dialog;
  }
  
  public final void perform()
  {
    // Sends the owner's room id with the selected item's id.
    NetworkClient.getInstance().sendRequest((int)dialog.room.teamType, dialog.room.selectedTeam.id);
  }
}
