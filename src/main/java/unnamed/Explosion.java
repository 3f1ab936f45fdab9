package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A blast that grows and fades where it is made; it adds itself to GameGlobals.effects and leaves
 * it when done.
 */
public final class Explosion {
    private final int x;
    private final int y;
    private final byte type;
    private int frame;

    public Explosion(int x, int y, byte type) {
        this.x = x;
        this.y = y;
        this.type = type;
        GameGlobals.effects.addElement(this);
    }

    public final void update() {
        // Removes itself after 9 updates.
        if (++frame > 8) {
            GameGlobals.effects.removeElement(this);
        }
    }

    public final void paint(Graphics g) {
        // Higher types grow faster: type 0 adds 3 px a frame and type 2 adds 5.
        int radius = 4 + frame * (3 + type);
        g.setColor(frame < 4 ? 16776960 : 16737792);
        g.fillArc(x - radius, y - radius, radius * 2, radius * 2, 0, 360);
    }
}
