package unnamed;

final class SelectedPlayerAction
  implements Action
{
  private WaitingRoomScreen screen;
  
  SelectedPlayerAction(WaitingRoomScreen screen)
  {
    this.screen = screen;
  }
  
  public final void perform()
  {
    // selectedPlayer must be a valid index into players here.
    PlayerInfo player = (PlayerInfo)screen.players.elementAt(screen.selectedPlayer);
    // A player who is ready and is not the local player cannot be acted on.
    if (player.ready && player.id != screen.localPlayerId)
    {
      coreLG.GameCanvas.showMessage(Texts.playerReadyText());
      return;
    }
    // The static handler takes no arguments.
    WaitingRoomScreen.handleSelectedPlayer();
  }
}
