package unnamed;

final class RoomNameAction implements Action {
    private OpenMenuAction menu;

    RoomNameAction(OpenMenuAction menu) {
        this.menu = menu;
    }

    public final void perform() {
        // The room comes through the menu action that built this one.
        WaitingRoomScreen.askRoomName(this.menu.room);
    }
}
