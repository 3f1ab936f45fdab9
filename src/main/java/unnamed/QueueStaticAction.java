package unnamed;

final class QueueStaticAction implements Action {
    private OpenMenuAction queue;

    QueueStaticAction(OpenMenuAction queue) {
        this.queue = queue;
    }

    public final void perform() {
        WaitingRoomScreen.processQueue(this.queue.assets);
    }
}
