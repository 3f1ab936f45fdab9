package unnamed;

final class ResetAction
  implements Action
{
  private WaitingRoomScreen screen;
  
  ResetAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // The screen is kept but not used; reset is static.
    WaitingRoomScreen.reset();
  }
}
