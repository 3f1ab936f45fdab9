package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The battle field: the terrain and the bodies falling on it, plus the images of the level list
 * (statusIcons 7x7 frames, headerTile, levelIcons 12x14 frames, both stacked top to bottom).
 */
public final class GameWorld {
    public static Image statusIcons = ImageLoader.load("/gui/levelstatus.png");
    public static Image headerTile = ImageLoader.load("/gui/levelheader.png");
    public static Image levelIcons = ImageLoader.load("/gui/levelicons.png");
    public static MapInfo terrain;
    public static Vector bodies = new Vector();

    /**
     * Starts a round: no falling bodies, no effects, and the given wind.
     */
    public final void reset(int wind) {
        // Both lists are static, so resetting any GameWorld instance clears them for every
        // instance.
        bodies.removeAllElements();
        EffectManager.effects.removeAllElements();
        GameState.wind = wind;
    }

    /**
     * Moves the falling bodies, from the last, as a body that bursts leaves the list.
     */
    public final void update() {
        for (int i = bodies.size() - 1; i >= 0; i--) {
            ((FallingBody)bodies.elementAt(i)).update();
        }
    }

    /**
     * Seven points just over (x, y) where the pieces of a bursting body start: points[0] the
     * x values, points[1] the y values.
     */
    public static int[][] burstPoints(int x, int y) {
        // For example, (100, 50) gives x values around 88 to 112 and y values around 26 to 50, so
        // the pieces start at or above the body.
        int[][] points = new int[2][7];
        for (int i = 0; i < 7; i++) {
            points[0][i] = x + GameCanvas.random(-12, 12);
            points[1][i] = y - GameCanvas.random(0, 24);
        }
        return points;
    }
}
