package unnamed;

final class ShowMenuAction
  implements Action
{
  private WaitingRoomScreen screen;
  
  ShowMenuAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // Opens the menu through a static call that takes the screen.
    WaitingRoomScreen.openMenu(screen);
  }
}
