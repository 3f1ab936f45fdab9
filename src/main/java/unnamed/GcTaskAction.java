package unnamed;

final class GcTaskAction implements Action {
    private WaitingRoomScreen game;

    GcTaskAction(WaitingRoomScreen game) {
        this.game = game;
    }

    public final void perform() {
        this.game.runTask();
    }
}
