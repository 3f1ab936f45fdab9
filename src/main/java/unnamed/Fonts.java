package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The fonts the screens draw with: a system font and a colour each. Anchor 0 is left, 1 right,
 * 2 and 3 centred.
 */
public final class Fonts {
    public static Fonts tinyFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x404040);
    public static Fonts smallFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000);
    public static Fonts normalFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0x000000);
    public static Fonts boldFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0x000000);
    public static Fonts bodyFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFFFF);
    public static Fonts infoFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
    public static Fonts menuFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xFFFFFF);
    public static Fonts titleFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_LARGE, 0xFFFFFF);
    public static Fonts highlightFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xFFD200);
    public static Fonts numberFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFF00);

    private final Font font;
    private final int color;

    private Fonts(int style, int size, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public final void drawString(Graphics g, String text, int x, int y, int anchor) {
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, Graphics.TOP | (anchor == 0 ? Graphics.LEFT : anchor == 1 ? Graphics.RIGHT : Graphics.HCENTER));
    }

    public final int getWidth(String text) {
        return font.stringWidth(text);
    }

    /** Splits text into lines no wider than width, breaking at spaces. */
    public final String[] wrap(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // Using <= lets the last word after the final space be read; an empty text gives one empty
        // line.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            // A word wider than width still gets a line of its own and is never split.
            if (line.length() > 0 && font.stringWidth(joined) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            // A run of spaces gives empty words, which keep the same spacing within a line.
            start = end + 1;
        }
        // The last line is always added, so the result is never empty.
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /** Replaces every occurrence of find in text. */
    public static String replace(String text, String find, String with) {
        StringBuffer result = new StringBuffer();
        int start = 0;
        int at;
        while ((at = text.indexOf(find, start)) >= 0) {
            result.append(text.substring(start, at)).append(with);
            // The search resumes after the match, so text that was just inserted is never searched
            // again.
            start = at + find.length();
        }
        return result.append(text.substring(start)).toString();
    }
}
