package unnamed;

import coreLG.GameCanvas;

final class SubmitNameCommand implements Action {

    private ItemMenuScreen screen;

    SubmitNameCommand(ItemMenuScreen menu) {
        screen = menu;
    }

    public final void perform() {
        ListItem item = (ListItem)screen.items.elementAt(screen.selectedIndex);
        String name = GameCanvas.inputDialog.textField.getText();
        if (name.length() != 0) {
            NetworkClient.getInstance().submitText(item.id, name);
            item.submitted = true;
            GameCanvas.showMessage(Texts.requestSent());
            GameCanvas.busyCount = 100;
        }

    }
}
