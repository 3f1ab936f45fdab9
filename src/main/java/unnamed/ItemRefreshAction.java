package unnamed;

import coreLG.GameCanvas;

/**
 * Reloads the mailbox: the list is emptied and the mail asked for again (message 117, no
 * payload); the server sends each mail back, and GameActions.addItem lists it.
 */
final class ItemRefreshAction implements Action {
    public final void perform() {
        ItemMenuScreen screen = GameCanvas.mailbox;
        // The list is emptied before sending, so the replies fill a fresh list from the top.
        screen.items.removeAllElements();
        screen.selectedIndex = 0;
        screen.maxScroll = 0;
        Message message = new Message(117);
        NetworkClient.getInstance().connection.send(message);
        // The message is closed once it has been handed to send.
        message.close();
    }
}
