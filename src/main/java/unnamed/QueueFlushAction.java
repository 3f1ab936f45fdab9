package unnamed;

final class QueueFlushAction implements Action {
    private OpenMenuAction queue;

    QueueFlushAction(OpenMenuAction queue) {
        this.queue = queue;
    }

    public final void perform() {
        this.queue.assets.flushQueue();
    }
}
