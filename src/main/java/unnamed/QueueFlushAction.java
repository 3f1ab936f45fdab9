package unnamed;

final class QueueFlushAction implements Action {
    private OpenMenuAction menu;

    QueueFlushAction(OpenMenuAction menu) {
        this.menu = menu;
    }

    public final void perform() {
        this.menu.assets.flushQueue();
    }
}
