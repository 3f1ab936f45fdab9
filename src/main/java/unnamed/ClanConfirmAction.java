package unnamed;

import coreLG.GameCanvas;

final class ClanConfirmAction implements Action {
    private ItemMenuScreen screen;

    ClanConfirmAction(ItemMenuScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // Does nothing when the selection is out of range.
        if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.items.size()) {
            ListItem item = (ListItem)screen.items.elementAt(screen.selectedIndex);
            ClanJoinAction join = new ClanJoinAction(screen);
            // Both the confirm and the unlabeled centre command run the join. Cancel only closes
            // the dialog.
            GameCanvas.confirmDialog.show(item.description, new Command(Texts.confirmLabel(), join), new Command("", join), new Command(Texts.cancelLabel(), new GameCloseAction()));
            GameCanvas.currentDialog = GameCanvas.confirmDialog;
        }
    }
}
