package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

final class MailMenuAction implements Action {
    private ItemMenuScreen screen;

    MailMenuAction(ItemMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Builds a fresh popup each time, in the order remove, view, refresh, reply. Remove, view and
     * reply act on the owning screen.
     */
    public final void perform() {
        Vector commands = new Vector();
        commands.addElement(new Command(Texts.removeLabel(), new RemoveItemAction(screen)));
        commands.addElement(new Command(Texts.viewLabel(), new ViewMailAction(screen)));
        commands.addElement(new Command(Texts.refreshLabel(), new ItemRefreshAction()));
        commands.addElement(new Command(Texts.replyLabel(), new ReplyMailAction(screen)));
        GameCanvas.menu.setItems(commands, 0);
    }
}
