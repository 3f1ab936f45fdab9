package unnamed;

import coreLG.GameCanvas;

final class ClanJoinAction implements Action {
    private ItemMenuScreen screen;

    ClanJoinAction(ItemMenuScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // The index check makes a stale selection, left after a removal, do nothing.
        if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.items.size()) {
            // While busyCount is above zero, a busy message replaces the input dialog.
            if (GameCanvas.busyCount > 0) {
                GameCanvas.showMessage(Texts.busyText());
            } else {
                ListItem item = (ListItem)screen.items.elementAt(screen.selectedIndex);
                SubmitNameCommand submit = new SubmitNameCommand(screen);
                GameCanvas.inputDialog.show(Texts.inputPrompt() + item.name + ":", submit, new GameCloseAction(), 0);
                // The input dialog becomes the active dialog.
                GameCanvas.currentDialog = GameCanvas.inputDialog;
            }
        }
    }
}
