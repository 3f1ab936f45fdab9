package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

/**
 * The waiting room's settings, for its owner: the bet and the room's name.
 */
final class OpenMenuAction implements Action {
    final WaitingRoomScreen assets;

    OpenMenuAction(WaitingRoomScreen room) {
        this.assets = room;
    }

    public final void perform() {
        Vector commands = new Vector();
        commands.addElement(new Command(Texts.betLabel(), new QueueFlushAction(this)));
        commands.addElement(new Command(Texts.roomNameLabel(), new QueueStaticAction(this)));
        GameCanvas.menu.setItems(commands, 0);
    }
}
