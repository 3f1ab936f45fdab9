package unnamed;

/**
 * Moves the waiting room screen on to its next state.
 */
final class ReadyAction
  implements Action
{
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
