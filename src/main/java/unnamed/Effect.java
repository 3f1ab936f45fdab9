package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A short animation, by type: 1 a puff where a body appears, 2 a blast, 6 a splash where a snow
 * flake or rain drop lands (placed on the screen, not the map), 7 a piece thrown up by a bursting
 * body. It joins EffectManager.effects when made and leaves it when done.
 */
public final class Effect {
    private int x;
    private int y;
    private int speedX;
    private int speedY;
    private final byte type;
    private int frame;

    public Effect(int x, int y, byte type) {
        this.x = x;
        this.y = y;
        this.type = type;
        if (type == 7) {
            this.speedX = GameCanvas.random(-3, 3);
            // A type 7 piece leaves upwards at about 4 to 8 px a frame, drifting sideways up to
            // about 3.
            this.speedY = GameCanvas.random(-8, -4);
        }
        EffectManager.effects.addElement(this);
    }

    public final void update() {
        x += speedX;
        y += speedY;
        if (type == 7) {
            // Gravity: speedY grows by 1 each frame, so a piece thrown at -6 reaches its peak
            // after 6 frames.
            speedY++;
        }
        // Type 7 lasts 17 updates and the other types 9, after which the effect removes itself.
        if (++frame > (type == 7 ? 16 : 8)) {
            EffectManager.effects.removeElement(this);
        }
    }

    public final void paint(Graphics g) {
        if (type == 2) {
            int radius = 6 + frame * 3;
            // Yellow for the first frames, then orange.
            g.setColor(frame < 4 ? 16776960 : 16737792);
            g.fillArc(x - radius, y - radius, radius * 2, radius * 2, 0, 360);
        } else if (type == 7) {
            g.setColor(5258796);
            g.fillRect(x - 1, y - 1, 3, 3);
        } else if (type == 6) {
            g.setColor(15987699);
            // The camera offset is added because a splash is placed on the screen, not the map.
            g.drawArc(x + Camera.cameraX - frame, y + Camera.cameraY - frame, frame * 2, frame, 0, 180);
        } else {
            g.setColor(13421772);
            g.drawArc(x - 4 - frame, y - 4 - frame, 8 + frame * 2, 8 + frame * 2, 0, 360);
        }
    }
}
