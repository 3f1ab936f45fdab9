package unnamed;

/**
 * Shows a notice instead of opening the chest when EquipScreen has no items.
 */
final class InventoryCheckAction
  implements Action
{
  private InventoryMenuAction menuAction;
  
  InventoryCheckAction(InventoryMenuAction menuAction)
  {
    this.menuAction = menuAction;
  }
  
  public final void perform()
  {
    if (EquipScreen.allItems.size() == 0)
    {
      coreLG.GameCanvas.showMessage("Chưa có đồ trong rương");
      return;
    }
    menuAction.owner.openChest();
  }
}
