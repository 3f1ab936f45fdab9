package unnamed;

/**
 * Turns the local player's ready state in the waiting room on or off.
 */
final class ReadyAction
  implements Action
{
  /**
   * Whether ready turns on or off is decided by the screen.
   */
  private WaitingRoomScreen screen;
  
  ReadyAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    screen.toggleReady();
  }
}
