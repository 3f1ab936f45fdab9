package unnamed;

final class RefreshAction
  implements Action
{
  private EquipScreen screen;
  
  RefreshAction(EquipScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // Calls equipSelected on the equip screen.
    screen.equipSelected();
  }
}
