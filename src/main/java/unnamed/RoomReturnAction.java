package unnamed;

/**
 * Goes back to the lobby or to the room screen, chosen by ClanScreen.pendingRefresh.
 */
final class RoomReturnAction
  implements Action
{
  public final void perform()
  {
    // Returns to the lobby when not in a room, and to the room screen otherwise.
    if (!ClanScreen.pendingRefresh)
    {
      coreLG.GameCanvas.roomListScreen.show();
      return;
    }
    coreLG.GameCanvas.roomScreen.show();
  }
}
