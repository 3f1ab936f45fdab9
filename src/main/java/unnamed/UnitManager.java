package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The units of the battle, one per player of the room, in the room's order. A dead unit's slot
 * is null. currentIndex is the unit whose turn it is.
 */
public final class UnitManager {
    public static Unit[] units = new Unit[0];
    public static int currentIndex;
    /** Where the battle's setup placed each unit, and its hp. */
    static short[] spawnX;
    static short[] spawnY;
    static short[] spawnHp;

    /**
     * Places the room's players at their spawn points, each falling onto the ground, with unit
     * first to play. A missing spawn value spreads the units over the map, with 100 hp.
     */
    public static void init(byte first) {
        // Index i of a unit is its player's index in the room, which is what GameState.myIndex is
        // compared with.
        Vector players = GameCanvas.roomScreen.players;
        units = new Unit[players.size()];
        for (int i = 0; i < units.length; i++) {
            // spawnX, spawnY and spawnHp must be set before init, and entries past their length
            // fall back. For example, width 600 and 3 units give x 150, 300 and 450.
            int x = i < spawnX.length ? spawnX[i] : MapInfo.width * (i + 1) / (units.length + 1);
            // At y 0 the unit starts at the map's top and falls to the ground.
            int y = i < spawnY.length ? spawnY[i] : 0;
            units[i] = new Unit((PlayerInfo)players.elementAt(i), x, y, i < spawnHp.length ? spawnHp[i] : 100);
        }
        // Not range-checked here; isMyTurn guards the index.
        currentIndex = first;
    }

    public static boolean isMyTurn() {
        // False while the current unit is dead or the index lies past the array.
        return currentIndex == GameState.myIndex && currentIndex < units.length && units[currentIndex] != null;
    }

    /**
     * Follows the bodies; a unit that fell off the bottom of the map dies.
     */
    public static void update() {
        for (int i = 0; i < units.length; i++) {
            if (units[i] != null) {
                units[i].update();
                // A unit dies 40 px below the map's bottom edge, not at the edge itself.
                if (units[i].posY > MapInfo.height + 40) {
                    kill(i);
                }
            }
        }
    }

    public static void paint(Graphics g) {
        for (int i = 0; i < units.length; i++) {
            if (units[i] != null) {
                units[i].paint(g);
            }
        }
    }

    /**
     * Whether (x, y) lies in a unit's 16x22 box over its feet.
     */
    static boolean unitAt(int x, int y) {
        for (int i = 0; i < units.length; i++) {
            if (units[i] != null && Math.abs(x - units[i].posX) < 8 && y <= units[i].posY && y > units[i].posY - 22) {
                return true;
            }
        }
        return false;
    }

    /**
     * A blast at (x, y): units within radius lose from 45 hp at the centre to 5 at the edge, and
     * each enemy killed adds 100 to the bonus. Gives the hp the enemies lost.
     */
    static int hit(int x, int y, int radius) {
        int dealt = 0;
        for (int i = 0; i < units.length; i++) {
            if (units[i] != null) {
                int dx = units[i].posX - x;
                // The distance is taken to a point 10 px above the feet.
                int dy = units[i].posY - 10 - y;
                int square = dx * dx + dy * dy;
                if (square < radius * radius) {
                    // Integer maths, and only points strictly inside the radius are hit. For
                    // example, with radius 20 the centre loses 45, and square 300 loses 5 +
                    // 100*40/400 = 15.
                    int damage = 5 + (radius * radius - square) * 40 / (radius * radius);
                    units[i].hp -= damage;
                    // The player's own unit adds nothing to dealt, and its death adds nothing to
                    // the bonus.
                    if (i != GameState.myIndex) {
                        dealt += damage;
                    }
                    if (units[i].hp <= 0) {
                        if (i != GameState.myIndex) {
                            ScoreBoard.bonus += 100;
                        }
                        // The loop goes on after a kill, because every loop skips a null slot.
                        kill(i);
                    }
                }
            }
        }
        return dealt;
    }

    /**
     * The unit's body bursts under a column of light, and its slot is emptied.
     */
    private static void kill(int index) {
        EffectManager.effects.addElement(new AnimatedStrip(units[index].posX));
        // Clears any negative hp a blast left before the slot is emptied.
        units[index].hp = 0;
        units[index].body.done = true;
        units[index] = null;
    }
}
