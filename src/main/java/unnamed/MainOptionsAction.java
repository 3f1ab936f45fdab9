package unnamed;

import java.util.Vector;

final class MainOptionsAction
  implements Action
{
  final RoomPanel room;
  
  MainOptionsAction(RoomPanel room)
  {
    this.room = room;
  }
  
  public final void perform()
  {
    // Opens a two-entry menu with leave room and more options.
    Vector vector = new Vector();
    Command exitCommand = new Command(Texts.leaveRoomText(), new ExitToMenuAction(this));
    Command moreCommand = new Command(Texts.moreOptionsText(), new MoreOptionsAction(this));
    vector.addElement(exitCommand);
    vector.addElement(moreCommand);
    coreLG.GameCanvas.menu.setItems(vector, 0);
  }
}
