package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A titled page of text in a panel: the notices the server sends (GameCanvas.noticeScreen) and
 * the page about teams (GameCanvas.clanInfoScreen). Up and down scroll the text a line at a
 * time; Close goes back to the screen it was opened over.
 */
public final class NoticeScreen extends GameScreen {
    private String title;
    private String[] lines = new String[0];
    private int firstLine;

    public NoticeScreen(String title) {
        this.title = title;
        rightCommand = new Command(Texts.closeText(), new GoBackAction());
    }

    public final void setText(String text) {
        // The wrap width is the screen less 40, since the text starts at x 20 and keeps the same
        // margin on the right.
        lines = Fonts.smallFont.wrap(text, GameCanvas.screenWidth - 40);
        // Back to the top, so a shorter new text never starts past its last line.
        firstLine = 0;
    }

    /** Shown without a previous screen, it goes back to the one that was current. */
    public final void show() {
        // A second show while this screen is current keeps the old previous, so Close still leaves
        // instead of returning to this screen.
        if (GameCanvas.currentScreen != this) {
            previous = GameCanvas.currentScreen;
        }
        GameCanvas.closeDialog();
        super.show();
    }

    private int visibleLines() {
        // Whole lines only: integer division drops a part line at the bottom.
        return (panelHeight() - topBarHeight - 10) / lineHeight;
    }

    private int panelHeight() {
        return GameCanvas.screenHeight - bottomBarHeight - 20;
    }

    public final void handleInput() {
        if (GameCanvas.keyPressed[8]) {
            GameCanvas.keyPressed[8] = false;
            // Down stops once the last line is on screen, so firstLine stays at or below
            // lines.length minus the visible count.
            if (firstLine + visibleLines() < lines.length) {
                firstLine++;
            }
        } else if (GameCanvas.keyPressed[2]) {
            GameCanvas.keyPressed[2] = false;
            if (firstLine > 0) {
                firstLine--;
            }
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        // The translation and clip are reset, since earlier drawing may have left them changed.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        drawBackground(g);
        drawPanel(g, 10, 2, panelHeight(), title);
        int y = 10 + topBarHeight + 5;
        int count = visibleLines();
        for (int i = firstLine; i < lines.length && i < firstLine + count; i++) {
            Fonts.smallFont.drawString(g, lines[i], 20, y, 0);
            y += lineHeight;
        }
        super.paint(g);
    }
}
