package unnamed;

final class ConfirmSaveAction
  implements Action
{
  private UnsavedChangesAction changesAction;
  
  ConfirmSaveAction(UnsavedChangesAction changesAction)
  {
    this.changesAction = changesAction;
  }
  
  public final void perform()
  {
    // Sends the equipment through the screen that held the changes.
    changesAction.screen.sendEquipment();
  }
}
