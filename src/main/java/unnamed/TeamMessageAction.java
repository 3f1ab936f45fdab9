package unnamed;

/**
 * Opens the team-wide message input from the member list's message menu.
 */
final class TeamMessageAction implements Action {
    private MessageMenuAction owner;

    TeamMessageAction(MessageMenuAction owner) {
        this.owner = owner;
    }

    public final void perform() {
        // owner.owner is the member list the message menu belongs to.
        MemberListScreen screen = this.owner.owner;
        // Does nothing unless the selection is valid; with teamFull above zero a full-team message is
        // shown instead of the dialog.
        if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.members.size()) {
            if (coreLG.GameCanvas.teamFull > 0) {
                coreLG.GameCanvas.showMessage(Texts.fullTeamMessage());
            } else {
                // The dialog title is given inline rather than taken from Texts.
                coreLG.GameCanvas.inputDialog.show("Nh\u1eafn to\u00e0n \u0111\u1ed9i", new SendTeamMessageAction(), new GoBackAction(), 0);
                // The dialog becomes the current dialog so it gets input.
                coreLG.GameCanvas.currentDialog = coreLG.GameCanvas.inputDialog;
            }
        }
    }
}
