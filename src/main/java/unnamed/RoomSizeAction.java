package unnamed;

/**
 * Opens the size menu for the waiting room it was made with.
 */
final class RoomSizeAction
  implements Action
{
  private WaitingRoomScreen screen;
  
  RoomSizeAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // Selects through a static call that takes the screen.
    WaitingRoomScreen.openSizeMenu(screen);
  }
}
