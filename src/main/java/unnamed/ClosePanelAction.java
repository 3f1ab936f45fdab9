/*
 * Closes whichever panel GameScreen.currentPanel holds; MemberListScreen installs it as its
 * right-hand close command.
 */
package unnamed;

final class ClosePanelAction implements Action {
    private MemberListScreen owner;

    ClosePanelAction(MemberListScreen owner) {
        this.owner = owner;
    }

    public final void perform() {
        GameScreen.currentPanel.closePanel();
    }
}
