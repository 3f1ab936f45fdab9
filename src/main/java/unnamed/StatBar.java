package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A thin bar that shows how far one value has come towards its maximum.
 */
public final class StatBar {
    /**
     * Draws values[index] out of maxValues[index] as a bar from x to the same margin before the
     * right edge, height pixels tall, its top at y. A maximum of 0 or less draws an empty bar.
     */
    public static void draw(short[] values, int index, int x, int y, int height, short[] maxValues, Graphics g) {
        // The same margin is left on both sides: a screen of 176 and x 8 give a 160 px bar.
        int width = GameCanvas.screenWidth - 2 * x;
        g.setColor(5215093);
        g.fillRect(x, y, width, height);
        if (maxValues[index] > 0) {
            // Values above the maximum fill the bar. For example, width 160 and 30 of 120 give 40
            // px.
            int filled = width * Math.min(values[index], maxValues[index]) / maxValues[index];
            g.setColor(3394611);
            g.fillRect(x, y, filled, height);
        }
    }
}
