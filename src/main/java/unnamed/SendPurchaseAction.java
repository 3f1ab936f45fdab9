package unnamed;

final class SendPurchaseAction
  implements Action
{
  private PurchaseDialog dialog;
  
  SendPurchaseAction(PurchaseDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void perform()
  {
    // Sends the owner's room id with the selected item's id.
    NetworkClient.getInstance().sendRequest(dialog.owner.roomId, dialog.owner.selectedItem.id);
  }
}
