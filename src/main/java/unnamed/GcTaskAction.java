package unnamed;

final class GcTaskAction implements Action {
    private WaitingRoomScreen room;

    GcTaskAction(WaitingRoomScreen room) {
        this.room = room;
    }

    public final void perform() {
        this.room.runTask();
    }
}
