package unnamed;

import coreLG.GameCanvas;

/**
 * Leaves the waiting room: tells the server, empties the room and goes back to the main menu.
 */
final class LeaveRoomCommand implements Action {
    public final void perform() {
        NetworkClient.getInstance().requestLeave((byte)0);
        // The room's players are dropped locally, without waiting for any reply from the server.
        GameCanvas.roomScreen.players.removeAllElements();
        GameCanvas.showMainMenu();
    }
}
