package unnamed;

final class SelectAction
  implements Action
{
  private WaitingRoomScreen screen;
  
  SelectAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // Selects through a static call that takes the screen.
    WaitingRoomScreen.select(screen);
  }
}
