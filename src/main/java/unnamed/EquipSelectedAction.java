package unnamed;

/**
 * The center command once the chest is open.
 */
final class EquipSelectedAction
  implements Action
{
  private EquipScreen screen;
  
  EquipSelectedAction(EquipScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // Calls equipSelected on the equip screen.
    screen.equipSelected();
  }
}
