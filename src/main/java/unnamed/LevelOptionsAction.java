package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

/**
 * The room list's options. Made for the screen it opens the menu (join the selected room, make a
 * new room, quick play); made for an entry it runs that entry.
 */
final class LevelOptionsAction implements Action {
    /**
     * MENU builds the menu. CREATE and QUICK_PLAY mark the entries that the menu makes.
     */
    private static final int MENU = -1;
    private static final int CREATE = 0;
    private static final int QUICK_PLAY = 1;
    private LevelSelectScreen screen;
    private int entry;

    LevelOptionsAction(LevelSelectScreen screen) {
        this(screen, MENU);
    }

    private LevelOptionsAction(LevelSelectScreen screen, int entry) {
        this.screen = screen;
        this.entry = entry;
    }

    public final void perform() {
        if (entry == MENU) {
            // The entries are added in menu order, and the first is highlighted (index 0).
            Vector commands = new Vector();
            commands.addElement(new Command(Texts.chooseLabel(), new LevelChooseAction(screen)));
            commands.addElement(new Command(Texts.createRoomLabel(), new LevelOptionsAction(screen, CREATE)));
            commands.addElement(new Command(Texts.quickPlayLabel(), new LevelOptionsAction(screen, QUICK_PLAY)));
            GameCanvas.menu.setItems(commands, 0);
        } else if (entry == CREATE) {
            // The request is sent first, then the waiting notice is shown.
            NetworkClient.getInstance().createRoom((byte)0, "");
            GameCanvas.showWaiting(Texts.pleaseWait());
        } else {
            // Any entry other than MENU and CREATE runs quick play.
            NetworkClient.getInstance().requestQuickPlay();
            GameCanvas.showWaiting(Texts.pleaseWait());
        }
    }
}
