package unnamed;

final class OpenShopAction
  implements Action
{
  private WaitingRoomScreen screen;
  
  OpenShopAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // Opens the shop on the waiting room screen.
    screen.openShop();
  }
}
