package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A titled box shown as the current dialog over the screen it was opened from, its commands in the
 * soft-key bar.
 */
public class PopupScreen extends GameScreen {
    public int x;
    public int y;
    public int width;
    public int height;
    public String title = "";
    public int commandCount;
    public boolean closeRequested;

    /**
     * previous is set before onEnter runs, so onEnter sees it.
     */
    public void show(GameScreen previous) {
        this.previous = previous;
        // A close request left over from the last showing is cleared.
        closeRequested = false;
        GameCanvas.currentDialog = this;
        onEnter(previous);
    }

    public void update() {
        // A close is deferred to update, so a request made while handling input or painting takes
        // effect on the next update.
        if (closeRequested) {
            closeRequested = false;
            GameCanvas.closeDialog();
        }
    }

    public void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(5215093);
        // A 2-pixel frame: 4 wider and 4 taller than the box.
        g.fillRect(x - 2, y - 2, width + 4, height + 4);
        g.setColor(13302783);
        g.fillRect(x, y, width, height);
        g.setColor(1407674);
        g.fillRect(x, y, width, lineHeight);
        // The title is drawn at the box's centre x, inside a title bar one line tall.
        Fonts.boldFont.drawString(g, title, x + width / 2, y + 2, 2);
    }

    /** The popup's commands, in the soft-key bar in place of the screen's. */
    public final void paintCommands(Graphics g) {
        // Kept apart from paint so that subclasses can draw the bar after their own content, as
        // ScoreBoard does.
        super.paint(g);
    }
}
