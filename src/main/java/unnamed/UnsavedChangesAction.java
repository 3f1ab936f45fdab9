package unnamed;

final class UnsavedChangesAction
  implements Action
{
  final EquipScreen screen;
  
  UnsavedChangesAction(EquipScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    for (int i = 0; i < screen.originalSlots.length; i++)
    {
      // Asks to save only if some slot differs from its stored value. Otherwise the screen closes.
      if (screen.editedSlots[i] != screen.originalSlots[i])
      {
        coreLG.GameCanvas.showConfirm("Bạn có muốn lưu trạng thái này không ?", new ConfirmSaveAction(this), new DiscardChangesAction(this));
        return;
      }
    }
    screen.close();
  }
}
