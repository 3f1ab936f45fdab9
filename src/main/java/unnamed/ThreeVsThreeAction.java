package unnamed;

/**
 * Holds no state: every run sends again, and nothing stops a repeated press.
 */
final class ThreeVsThreeAction
  implements Action
{
  public final void perform()
  {
    // Sends command 6 to the server.
    NetworkClient.getInstance().sendCommand(6);
  }
}
