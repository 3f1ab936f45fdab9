package unnamed;

import coreLG.GameCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * A map's terrain: each column is solid from its top line down to the bottom of the map. width
 * and height are those of the map in play.
 */
public final class MapInfo {
    public static int width = 800;
    public static int height = 480;
    private final int[] top = new int[width];

    /**
     * Hills made from the map id, so one id always gives the same ground. The slope changes every
     * 16 px, by at most 2 px in 4, which a unit can walk.
     */
    public MapInfo(byte mapId) {
        Random random = new Random(mapId * 31 + 7);
        int y = height * 2 / 3;
        int slope = 0;
        for (int x = 0; x < width; x++) {
            if (x % 16 == 0) {
                slope = Math.abs(random.nextInt()) % 5 - 2;
            }
            if (x % 4 == 0) {
                y = Math.max(height / 3, Math.min(height - 40, y + slope));
            }
            top[x] = y;
        }
    }

    public final boolean isSolid(int x, int y) {
        return x >= 0 && x < width && y >= top[x] && y < height;
    }

    /**
     * Blows a hole of radius r at (cx, cy). Only ground the hole reaches from above is taken, so a
     * column never has a cave.
     */
    public final void carve(int cx, int cy, int r) {
        for (int dx = -r; dx <= r; dx++) {
            int x = cx + dx;
            int dy = (int)Math.sqrt(r * r - dx * dx);
            if (x >= 0 && x < width && cy - dy <= top[x] && cy + dy > top[x]) {
                top[x] = cy + dy;
            }
        }
    }

    /**
     * Draws the columns in view: grass on the top line, earth below.
     */
    public final void paint(Graphics g) {
        int end = Math.min(width, Camera.cameraX + GameCanvas.screenWidth + 1);
        for (int x = Math.max(0, Camera.cameraX); x < end; x++) {
            if (top[x] < height) {
                g.setColor(5551148);
                g.fillRect(x, top[x], 1, 3);
                g.setColor(9132587);
                g.fillRect(x, top[x] + 3, 1, height - top[x] - 3);
            }
        }
    }
}
