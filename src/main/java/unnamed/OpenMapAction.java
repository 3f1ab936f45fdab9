package unnamed;

final class OpenMapAction
  implements Action
{
  public final void perform()
  {
    // Sends command 6 to the server.
    NetworkClient.getInstance().sendCommand(6);
  }
}
