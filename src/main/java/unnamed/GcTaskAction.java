package unnamed;

final class GcTaskAction implements Action {
    private ImageAssets game;

    GcTaskAction(ImageAssets game) {
        this.game = game;
    }

    public final void perform() {
        this.game.runTask();
    }
}
