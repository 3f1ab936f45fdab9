package unnamed;

/**
 * Moves the waiting room screen on to its next state.
 */
final class StateAdvanceAction
  implements Action
{
  private WaitingRoomScreen screen;
  
  StateAdvanceAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    screen.nextState();
  }
}
