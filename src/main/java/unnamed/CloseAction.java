/*
 * Closes the panel held in MorePanel.current, then lowers the owner's openCount by one.
 */
package unnamed;

final class CloseAction implements Action {
    private MorePanel owner;

    CloseAction(MorePanel owner) {
        this.owner = owner;
    }

    public final void perform() {
        MorePanel.current.close();
        --owner.openCount;
    }
}
