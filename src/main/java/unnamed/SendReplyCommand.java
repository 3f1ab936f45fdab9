package unnamed;

import coreLG.GameCanvas;

final class SendReplyCommand implements Action {

    private ItemMenuScreen screen;

    SendReplyCommand(ItemMenuScreen menu) {
        screen = menu;
    }

    public final void perform() {
        ListItem item = (ListItem)screen.items.elementAt(screen.selectedIndex);
        String text = GameCanvas.inputDialog.textField.getText();
        // Empty text sends nothing and shows no message.
        if (text.length() != 0) {
            NetworkClient.getInstance().sendMail(item.id, text);
            item.submitted = true;
            GameCanvas.showMessage(Texts.requestSent());
            // While busyCount is above zero, ReplyMailAction shows a busy message instead of the
            // reply dialog.
            GameCanvas.busyCount = 100;
        }

    }
}
