package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import javax.microedition.lcdui.Graphics;

/**
 * Tells of new mail: a line that runs across the top of the screen, kept in GameCanvas.overlays
 * until the mailbox is opened (ItemMenuScreen.show clears the overlays and resets
 * GameCanvas.scroller, whose offset is how far the line has run).
 */
public final class Notifier {
    /** Puts the line over the screens, once. */
    public final void show() {
        // The contains check keeps a second mail from adding the line again and drawing it twice.
        if (!GameCanvas.overlays.contains(this)) {
            GameCanvas.overlays.addElement(this);
        }
    }

    /** Draws the line and moves it on; once it has run off the left edge it starts again. */
    public final void paint(Graphics g) {
        String text = Texts.newMailText() + " (" + TerrainMidlet.playerInfo.notifications + ")";
        ScrollState state = GameCanvas.scroller;
        // The line starts at the right edge and moves 2 pixels times direction each frame.
        int x = GameCanvas.screenWidth - state.offset;
        // Once the text's right end has passed the left edge, the offset goes back to 0 and the
        // line starts again from the right edge.
        if (x + Fonts.infoFont.getWidth(text) < 0) {
            state.offset = 0;
            x = GameCanvas.screenWidth;
        }
        state.offset += 2 * state.direction;
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(1407674);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameScreen.lineHeight);
        Fonts.infoFont.drawString(g, text, x, 3, 0);
    }
}
