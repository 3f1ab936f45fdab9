package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The state the battle and the menus share: the world and its effects, the wind, who the local
 * player is, and the modes the game is in.
 */
public final class GameState {
    /**
     * The world and its effect manager are made once and shared by every screen through these
     * static fields.
     */
    public static GameWorld world = new GameWorld();
    public static EffectManager effects = new EffectManager();
    /** The 14x21 selection arrow of the menus. */
    public static Image arrowImage = ImageLoader.load("/gui/arrow.png");
    /** From -50 (blowing left) to 50 (blowing right). */
    public static int wind;
    /** A battle without the server: the end of a turn is not sent. */
    public static boolean isOffline;
    /** The local player's unit in UnitManager.units. */
    public static int myIndex;
    public static boolean trainingMode;
    /** 0 waiting for the player to be ready, 1 fighting, 2 the battle is over. */
    public static int turnState;
    /** Frames the current turn has run. */
    public static int turnTimer;
    /** What the game runs: 0 the menus, 1 a battle, 2 the store the player asked for. */
    public static int screenMode;
    /** The store's link, from the server's store message. */
    public static String storeUrl;
    /**
     * LeaveBattleAction clears this together with setting screenMode to 0.
     */
    public static boolean inGame;
    /** The battle stands still while its menu is open. */
    public static boolean paused;

    /**
     * Only clears paused. InGameMenu calls this before it closes and runs an entry.
     */
    public static void resume() {
        paused = false;
    }
}
