package unnamed;

final class BackAction
  implements Action
{
  private WaitingRoomScreen screen;
  
  BackAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // Delegates to the screen's goBack.
    screen.goBack();
  }
}
