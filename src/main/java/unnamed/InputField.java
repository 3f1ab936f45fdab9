package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A one-line text field typed with the phone keys: each digit key cycles through its letters while
 * it is pressed again within a second. Mode 1 types digits only and mode 2 hides the text.
 */
public final class InputField {
    /**
     * Indexed by digit. Each cycle ends on the key's own digit, so repeated presses reach it.
     */
    private static final String[] KEY_LETTERS = { " 0", ".,@_-1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9" };

    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    public boolean enabled;
    public Command command;
    private int inputMode;
    private String text = "";
    private int lastKey = -1;
    private int keyTimer;

    public InputField() {
        command = new Command(Texts.deleteLabel(), new DeleteCharAction(this));
    }

    public final void setInputMode(int mode) {
        inputMode = mode;
    }

    public final void setText(String text) {
        this.text = text;
        lastKey = -1;
    }

    public final String getText() {
        return text;
    }

    /** Deletes the character before the caret. */
    public final void deleteChar() {
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        lastKey = -1;
    }

    /** Types the key; a key the field takes is cleared so that screens do not move on it. */
    public final void keyPressed(int keyCode) {
        // An unfocused or disabled field takes no keys and leaves them for the screen.
        if (!focused || !enabled) {
            return;
        }
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            int digit = keyCode - Canvas.KEY_NUM0;
            // In mode 1 the string has one character, so the cycling branch never runs.
            String letters = inputMode == 1 ? String.valueOf(digit) : KEY_LETTERS[digit];
            // Pressing the same key again while the timer runs replaces the last character. Key 2
            // pressed three times gives a, then b, then c.
            if (digit == lastKey && keyTimer > 0 && letters.length() > 1) {
                // text is not empty here, because lastKey is reset whenever the text is set or
                // shortened. A character not in letters gives indexOf -1, so the cycle restarts at
                // the first letter.
                int next = (letters.indexOf(text.charAt(text.length() - 1)) + 1) % letters.length();
                text = text.substring(0, text.length() - 1) + letters.charAt(next);
            } else {
                text += letters.charAt(0);
            }
            lastKey = digit;
            // This is the cycling window of 16 update calls.
            keyTimer = 16;
            GameScreen.clearKeys();
        } else if (keyCode > 32 && keyCode < 127 && keyCode != Canvas.KEY_STAR && keyCode != Canvas.KEY_POUND) {
            // A host with a full keyboard sends the characters themselves.
            text += (char)keyCode;
            // A typed character ends any letter cycle.
            lastKey = -1;
            GameScreen.clearKeys();
        }
    }

    /** Ends a letter choice once its key has rested for a second. */
    public final void update() {
        // Counts down once per update. Reaching 0 means the next press appends a new character.
        if (keyTimer > 0 && --keyTimer == 0) {
            lastKey = -1;
        }
    }

    public final void paint(Graphics g) {
        g.setColor(focused ? 16777215 : 14540253);
        g.fillRect(x, y, width, height);
        g.setColor(focused ? 16750848 : 5215093);
        g.drawRect(x, y, width, height);
        String shown = text;
        // Mode 2 shows one * for each character.
        if (inputMode == 2) {
            shown = "";
            for (int i = 0; i < text.length(); i++) {
                shown += "*";
            }
        }
        // The clip keeps long text inside the box.
        g.setClip(x + 1, y, width - 1, height);
        int textWidth = Fonts.smallFont.getWidth(shown);
        // Text wider than the box is right-aligned so its end stays in view. With width 100 and
        // text 120 wide, textX is x - 24.
        int textX = textWidth > width - 8 ? x + width - 4 - textWidth : x + 3;
        Fonts.smallFont.drawString(g, shown, textX, y + 2, 0);
        // The caret blinks, shown for 5 of every 10 frames.
        if (focused && GameCanvas.frameCount % 10 < 5) {
            g.setColor(0);
            g.drawLine(textX + textWidth + 1, y + 2, textX + textWidth + 1, y + height - 2);
        }
    }
}
