package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog box over the current screen: a wrapped text and up to three soft-key commands.
 */
public final class MessageDialog extends GameScreen {
    private String[] lines = new String[0];

    public final void show(String text, Command left, Command center, Command right) {
        lines = Fonts.normalFont.wrap(text, GameCanvas.screenWidth - 40);
        leftCommand = left;
        centerCommand = center;
        rightCommand = right;
    }

    /** A yes/no question; yes also runs on the fire key. A confirm has no input, so mode is not read. */
    public final void show(String text, Action yes, Action no, int mode) {
        show(text, new Command(Texts.yesLabel(), yes), new Command("", yes), new Command(Texts.noLabel(), no));
    }

    /** A box in the middle of the screen with the lines at its top and room below them; gives its top. */
    static int drawBox(Graphics g, String[] lines, int room) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        int height = lines.length * lineHeight + room;
        int y = (GameCanvas.screenHeight - height) / 2;
        g.setColor(5215093);
        g.fillRect(10, y - 2, GameCanvas.screenWidth - 20, height + 4);
        g.setColor(13302783);
        g.fillRect(12, y, GameCanvas.screenWidth - 24, height);
        for (int i = 0; i < lines.length; i++) {
            Fonts.normalFont.drawString(g, lines[i], GameCanvas.halfWidth, y + 8 + i * lineHeight, 2);
        }
        return y;
    }

    public final String getText() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            text.append(i == 0 ? "" : " ").append(lines[i]);
        }
        return text.toString();
    }

    public final void paint(Graphics g) {
        drawBox(g, lines, 20);
        super.paint(g);
    }
}
