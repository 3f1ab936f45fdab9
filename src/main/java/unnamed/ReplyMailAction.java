package unnamed;

import coreLG.GameCanvas;

final class ReplyMailAction implements Action {
    private ItemMenuScreen screen;

    ReplyMailAction(ItemMenuScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // The index check makes a stale selection, left after a removal, do nothing.
        if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.items.size()) {
            // While busyCount is above zero, a busy message replaces the input dialog.
            if (GameCanvas.busyCount > 0) {
                // SendReplyCommand sets busyCount to 100 after sending a reply, so a new reply
                // waits until it falls to zero.
                GameCanvas.showMessage(Texts.busyText());
            } else {
                ListItem item = (ListItem)screen.items.elementAt(screen.selectedIndex);
                // The submit action reads the screen's selection when OK is pressed, not this
                // item.
                SendReplyCommand submit = new SendReplyCommand(screen);
                // The prompt ends with the sender's name and a colon.
                GameCanvas.inputDialog.show(Texts.replyPrompt() + item.name + ":", submit, new CloseDialogAction(), 0);
                // The input dialog becomes the active dialog.
                GameCanvas.currentDialog = GameCanvas.inputDialog;
            }
        }
    }
}
