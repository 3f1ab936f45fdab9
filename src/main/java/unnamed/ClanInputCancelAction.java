package unnamed;

import coreLG.GameCanvas;

/**
 * Drops the team form: the dialog closes and the menu panel comes back.
 */
final class ClanInputCancelAction implements Action {
    private MatchMenu menu;

    ClanInputCancelAction(MatchMenu menu) {
        this.menu = menu;
    }

    public final void perform() {
        // Closing the dialog drops the prompt. The values typed so far stay in their array.
        GameCanvas.closeDialog();
        menu.scrollIn();
    }
}
