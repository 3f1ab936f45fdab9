package unnamed;

import coreLG.GameCanvas;

/**
 * Shows the selected mail's description in a dialog that can run ReplyMailAction.
 */
final class ViewMailAction implements Action {
    private ItemMenuScreen screen;

    ViewMailAction(ItemMenuScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // Does nothing when the selection is out of range.
        if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.items.size()) {
            ListItem item = (ListItem)screen.items.elementAt(screen.selectedIndex);
            ReplyMailAction join = new ReplyMailAction(screen);
            // Both the confirm and the unlabeled centre command run the join. Cancel only closes
            // the dialog.
            GameCanvas.confirmDialog.show(item.description, new Command(Texts.confirmLabel(), join), new Command("", join), new Command(Texts.cancelLabel(), new CloseDialogAction()));
            // Made current so the dialog gets the keys.
            GameCanvas.currentDialog = GameCanvas.confirmDialog;
        }
    }
}
