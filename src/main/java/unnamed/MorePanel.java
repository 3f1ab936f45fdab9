package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The main menu's "THÊM" panel, its options: a box over the screen it was opened from that lists
 * the friends, the mailbox, the sound volume and the help. current is the panel on show, and
 * openCount is 1 from its opening until CloseAction closes it: a message shown over the open
 * panel hands the keys back to it.
 */
public final class MorePanel extends PopupScreen implements Action {
    static MorePanel current;
    int openCount;
    private int selectedIndex;

    public MorePanel() {
        title = Texts.moreTitle();
        width = 150;
        x = GameCanvas.halfWidth - width / 2;
        height = lineHeight * 6 + 8;
        y = (GameCanvas.screenHeight - height) / 2;
        centerCommand = new Command(Texts.selectLabel(), this);
        rightCommand = new Command(Texts.closeLabel(), new CloseAction(this));
        commandCount = 3;
    }

    /** Opens over the current screen. */
    public final void show() {
        show(GameCanvas.currentScreen);
    }

    public final void show(GameScreen previous) {
        // A panel still open over the same screen, perhaps under a message, comes back as it was.
        if (openCount > 0 && this.previous == previous) {
            GameCanvas.currentDialog = this;
            return;
        }
        openCount = 1;
        selectedIndex = 0;
        current = this;
        super.show(previous);
    }

    /** Hides the panel and shows again the screen it was opened from. */
    public final void close() {
        current = null;
        GameCanvas.closeDialog();
        if (previous != null) {
            previous.show();
        }
    }

    private String[] entries() {
        return new String[] { Texts.friendsLabel(), Texts.mailLabel(), Texts.soundLabel() + ": " + LoginScreen.soundVolume + "%", Texts.helpLabel() };
    }

    /** Runs the selected entry; run from a message shown over the panel, it brings the panel back. */
    public final void perform() {
        if (GameCanvas.currentDialog != this) {
            if (openCount > 0) {
                GameCanvas.currentDialog = this;
            }
            return;
        }
        GameScreen from = previous;
        switch (selectedIndex) {
            case 0:
                new CloseAction(this).perform();
                NetworkClient.getInstance().connection.send(new Message(10));
                GameCanvas.showWaiting(Texts.pleaseWait());
                break;
            case 1:
                new CloseAction(this).perform();
                GameCanvas.mailbox.show(from);
                break;
            case 2:
                // Steps the volume 0, 50, 100 and round again, and keeps it like the login settings do.
                LoginScreen.soundVolume = LoginScreen.soundVolume >= 100 ? 0 : LoginScreen.soundVolume < 50 ? 50 : 100;
                AvatarCache.saveByte("sound", LoginScreen.soundVolume);
                SoundPlayer.setVolume(LoginScreen.soundVolume);
                break;
            case 3:
                GameCanvas.showMessage(Texts.helpText(), this);
                break;
        }
    }

    public final void handleInput() {
        String[] entries = entries();
        if (GameCanvas.keyPressed[2]) {
            GameCanvas.keyPressed[2] = false;
            selectedIndex = selectedIndex == 0 ? entries.length - 1 : selectedIndex - 1;
        } else if (GameCanvas.keyPressed[8]) {
            GameCanvas.keyPressed[8] = false;
            selectedIndex = selectedIndex == entries.length - 1 ? 0 : selectedIndex + 1;
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        super.paint(g);
        String[] entries = entries();
        for (int i = 0; i < entries.length; i++) {
            int rowY = y + lineHeight + 4 + i * lineHeight;
            if (i == selectedIndex) {
                g.setColor(16765440);
                g.fillRect(x + 2, rowY, width - 4, lineHeight);
            }
            Fonts.normalFont.drawString(g, entries[i], GameCanvas.halfWidth, rowY + 2, 2);
        }
        paintCommands(g);
    }
}
