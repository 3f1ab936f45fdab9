package unnamed;

/**
 * Bound to one waiting room screen, and passes the command on to it.
 */
final class OpenItemsAction
  implements Action
{
  private WaitingRoomScreen screen;
  
  OpenItemsAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // Opens the battle items from the waiting room screen.
    screen.openItems();
  }
}
