package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Small flying pieces: sparks (type 19), debris thrown up (types 2 and 3) and beams. Each falls
 * with gravity and fades out after its life.
 */
public final class ParticleSystem {
    /**
     * Indexed by type modulo 4: type 19 takes index 3, type 2 index 2 and type 3 index 3.
     */
    private static final int[] COLORS = { 16777215, 16750848, 9013641, 6710886 };
    private final Vector particles = new Vector();
    private final Vector beams = new Vector();

    public final void spawn(int x, int y, byte type) {
        // With no speed given, a piece starts with no sideways speed and rises 2 pixels per frame.
        spawn(x, y, 0, -2, type);
    }

    public final void spawn(int x, int y, int speedX, int speedY, byte type) {
        // Layout: x, y, speedX, speedY, type, frames left. Sparks live 6 frames, the others 20.
        particles.addElement(new int[] { x, y, speedX, speedY, type, type == 19 ? 6 : 20 });
    }

    /** A line from one point to another, shown for a few frames. */
    public final void addBeam(int fromX, int fromY, int toX, int toY, int color) {
        // Layout: from, to, color, then 4 frames left.
        beams.addElement(new int[] { fromX, fromY, toX, toY, color, 4 });
    }

    public final void update() {
        // Walking backwards means a removal at i cannot skip the next entry.
        for (int i = particles.size() - 1; i >= 0; i--) {
            int[] p = (int[])particles.elementAt(i);
            p[0] += p[2];
            p[1] += p[3];
            // Sparks fly straight. Others gain 1 speed downward each frame: from -2 they rise 2,
            // then 1, then 0, then fall.
            if (p[4] != 19) {
                p[3]++;
            }
            if (--p[5] <= 0) {
                particles.removeElementAt(i);
            }
        }
        for (int i = beams.size() - 1; i >= 0; i--) {
            if (--((int[])beams.elementAt(i))[5] <= 0) {
                beams.removeElementAt(i);
            }
        }
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < particles.size(); i++) {
            int[] p = (int[])particles.elementAt(i);
            g.setColor(COLORS[p[4] % COLORS.length]);
            // Sparks are 2x2 pixels and the other pieces 3x3.
            g.fillRect(p[0], p[1], p[4] == 19 ? 2 : 3, p[4] == 19 ? 2 : 3);
        }
        for (int i = 0; i < beams.size(); i++) {
            int[] b = (int[])beams.elementAt(i);
            // Color 0 takes the default yellow, so a beam cannot be drawn in black.
            g.setColor(b[4] == 0 ? 16777062 : b[4]);
            g.drawLine(b[0], b[1], b[2], b[3]);
        }
    }
}
