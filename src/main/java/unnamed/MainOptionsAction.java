package unnamed;

import java.util.Vector;

final class MainOptionsAction
  implements Action
{
  final ClanScreen room;
  
  MainOptionsAction(ClanScreen room)
  {
    this.room = room;
  }
  
  public final void perform()
  {
    // The entries act on the highlighted team.
    if (room.selected >= 0 && room.selected < room.items.size())
      room.selectedTeam = (ListEntry)room.items.elementAt(room.selected);
    // Opens a two-entry menu with leave room and more options.
    Vector vector = new Vector();
    Command exitCommand = new Command(Texts.leaveTeamText(), new ExitToMenuAction(this));
    Command moreCommand = new Command(Texts.joinTeamText(), new SendPurchaseAction(this));
    vector.addElement(exitCommand);
    vector.addElement(moreCommand);
    coreLG.GameCanvas.menu.setItems(vector, 0);
  }
}
