package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A shot whose whole flight is worked out when it is fired: (xs, ys) hold one point a frame and
 * index the point reached. angle is in degrees with y pointing down, so -90 or 270 is straight
 * up. The flight ends where it meets the terrain or a unit (hit), or when it leaves the map.
 */
public final class Bullet {
    public int type;
    public int angle;
    public int index;
    /**
     * A flight stops after 400 points even if it is still in the air.
     */
    public int[] xs = new int[400];
    public int[] ys = new int[400];
    public boolean hit;
    public boolean done;
    private int count;

    /**
     * power 100 leaves at 16 px a frame; gravity and the wind pull in 1/256 px a frame.
     */
    public Bullet(int type, int x, int y, int angle, int power) {
        this.type = type;
        this.angle = angle;
        double radians = Math.toRadians(angle);
        // Power 100 gives 100 * 41 = 4100, which is 4100 / 256, about 16 px a frame.
        int speedX = (int)(Math.cos(radians) * power * 41);
        int speedY = (int)(Math.sin(radians) * power * 41);
        // Positions keep 8 fraction bits, so 256 stands for 1 px.
        int fx = x << 8;
        int fy = y << 8;
        xs[0] = x;
        ys[0] = y;
        count = 1;
        while (count < xs.length) {
            // Example: wind 40 adds 10/256 px a frame, every frame.
            speedX += GameState.wind / 4;
            speedY += 100;
            fx += speedX;
            fy += speedY;
            int[] point = RayCast.trace(xs[count - 1], ys[count - 1], fx >> 8, fy >> 8);
            // The first frames leave the shooter's own box.
            if (point == null && count > 3 && UnitManager.unitAt(fx >> 8, fy >> 8)) {
                point = new int[] { fx >> 8, fy >> 8 };
            }
            xs[count] = point == null ? fx >> 8 : point[0];
            ys[count] = point == null ? fy >> 8 : point[1];
            count++;
            if (point != null) {
                hit = true;
                break;
            }
            // The flight ends 100 px past either side or below the bottom. There is no top limit,
            // so a shot may go up and come back down.
            if (xs[count - 1] < -100 || xs[count - 1] > MapInfo.width + 100 || ys[count - 1] > MapInfo.height) {
                break;
            }
        }
    }

    public final void update() {
        // Moves one point a frame. done is set in the frame after the last point.
        if (index < count - 1) {
            index++;
        } else {
            done = true;
        }
    }

    public final void paint(Graphics g) {
        g.setColor(2105376);
        g.fillArc(xs[index] - 3, ys[index] - 3, 6, 6, 0, 360);
    }
}
