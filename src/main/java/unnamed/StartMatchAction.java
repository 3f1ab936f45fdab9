package unnamed;

/**
 * Command action that starts the match of the waiting room it was built with.
 */
final class StartMatchAction implements Action {
    private WaitingRoomScreen room;

    StartMatchAction(WaitingRoomScreen room) {
        this.room = room;
    }

    public final void perform() {
        this.room.startMatch();
    }
}
