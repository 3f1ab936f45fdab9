package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A fighter on the map. Its body falls onto the terrain, and (posX, posY) are its feet. direction
 * is 0 facing left, 2 facing right. What it did in its turn is kept in hasActed, actionCode (-1
 * the time ran out, 100 the turn was skipped, else the weapon fired), actionParam (the angle) and
 * actionValue (the power).
 */
public final class Unit {
    public int id;
    public String name;
    public int posX;
    public int posY;
    public byte direction;
    public boolean isActive;
    public boolean locked = true;
    public boolean hasActed;
    public int actionCode;
    public int actionParam;
    public int actionValue;
    public SpriteFrames sprite = ImageAssets.createSprite();
    public int hp;
    public int maxHp;
    /** Degrees above the ground, in the facing direction. */
    public int angle = 45;
    /** The charge of the shot, 0 to 100. */
    public int power;
    public final FallingBody body;
    private int step;

    public Unit(PlayerInfo player, int x, int y, int hp) {
        this.id = player.id;
        this.name = player.name;
        this.hp = this.maxHp = hp;
        // Units placed left of the middle face right. For example, with width 800, x 399 faces
        // right and x 400 faces left.
        this.direction = (byte)(x < MapInfo.width / 2 ? 2 : 0);
        this.body = new FallingBody(player.characterId, x, y);
        // Marked so the body is tested against the terrain and falls onto it. Adding it to
        // GameWorld.bodies makes the world move it, and update() copies its position.
        this.body.needsCheck = true;
        GameWorld.bodies.addElement(this.body);
        update();
    }

    public final void update() {
        posX = body.mapX;
        posY = body.mapY;
    }

    /**
     * One pixel to the side, climbing up to 4 px; a steeper wall or the map's edge stops it.
     */
    public final void move(int dx) {
        // The facing changes even when the step is then blocked. A dx of 0 faces right.
        direction = (byte)(dx < 0 ? 0 : 2);
        int x = body.mapX + dx;
        int y = body.mapY;
        if (x < 0 || x >= MapInfo.width) {
            return;
        }
        // Each solid pixel above the foot lifts the unit by one. A rise of up to 4 px passes,
        // while a fifth solid pixel leaves the unit where it was.
        for (int climb = 0; GameWorld.terrain.isSolid(x, y - 1); climb++) {
            if (climb == 4) {
                return;
            }
            y--;
        }
        body.mapX = x;
        body.mapY = y;
        body.needsCheck = true;
        step++;
        update();
    }

    public final void paint(Graphics g) {
        // The frame changes every 3 steps and cycles through 0, 1 and 2. Transform 2 is
        // Sprite.TRANS_MIRROR, used when facing left.
        sprite.drawFrame(step / 3 % 3, posX, posY, direction == 2 ? 0 : 2, Graphics.BOTTOM | Graphics.HCENTER, g);
        g.setColor(16711680);
        g.fillRect(posX - 12, posY - 30, 24, 3);
        g.setColor(65280);
        // Negative hp shows an empty bar, and maxHp must be above 0. For example, hp 50 of 100
        // fills 12 of 24 px.
        g.fillRect(posX - 12, posY - 30, Math.max(0, hp) * 24 / maxHp, 3);
        Fonts.tinyFont.drawString(g, name, posX, posY - 44, 2);
    }
}
