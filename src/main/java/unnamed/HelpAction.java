package unnamed;

final class HelpAction
  implements Action
{
  /**
   * Opens help through a static call; the screen argument is not used.
   */
  public final void perform()
  {
    WaitingRoomScreen.openHelp();
  }
  
  HelpAction(WaitingRoomScreen screen) {}
}
