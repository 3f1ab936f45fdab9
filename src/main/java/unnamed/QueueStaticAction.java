package unnamed;

final class QueueStaticAction implements Action {
    private OpenMenuAction menu;

    QueueStaticAction(OpenMenuAction menu) {
        this.menu = menu;
    }

    public final void perform() {
        WaitingRoomScreen.processQueue(this.menu.assets);
    }
}
