package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

/**
 * The waiting room's settings, for its owner: the bet and the room's name.
 */
final class OpenMenuAction implements Action {
    /**
     * Package-visible so that BetAction and RoomNameAction can reach the room through this action.
     */
    final WaitingRoomScreen room;

    OpenMenuAction(WaitingRoomScreen room) {
        this.room = room;
    }

    public final void perform() {
        // A new list on each call, so the menu holds exactly these two entries.
        Vector commands = new Vector();
        commands.addElement(new Command(Texts.betLabel(), new BetAction(this)));
        commands.addElement(new Command(Texts.roomNameLabel(), new RoomNameAction(this)));
        GameCanvas.menu.setItems(commands, 0);
    }
}
