package unnamed;

final class CloseAction implements Action {
    private Workspace owner;

    CloseAction(Workspace owner) {
        this.owner = owner;
    }

    public final void perform() {
        // Closes the static current workspace, then decrements this owner's count.
        Workspace.current.close();
        --owner.openCount;
    }
}
