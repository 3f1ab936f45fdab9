package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class BattleTest extends GameTest {
    /**
     * Counts accounts across tests, so each training run logs in under a new name such as tr1 or
     * tr2.
     */
    private static int players;
    private final BattleScreen battle = GameCanvas.battleScreen;
    /**
     * Kept so a test that points the MIDlet at a fake server gets the port back in leave.
     */
    private final int port = TerrainMidlet.port;

    @After
    public void leave() {
        // kill and several tests pause the game; every test starts unpaused.
        GameState.paused = false;
        TerrainMidlet.port = port;
        backToLogin();
    }

    /** Logs in and picks training, the last entry of the play menu. */
    private void train() {
        server.addAccount("tr" + ++players, "p");
        logIn("tr" + players, "p");
        waitForScreen("the main menu", MatchMenu.class);
        // The pauses let the menu settle. FIRE opens the play list, and UP from its first entry
        // reaches the last one, training.
        sleep(400);
        press(FIRE);
        sleep(400);
        press(UP);
        press(FIRE);
        waitForScreen("the battle", BattleScreen.class);
    }

    private void ready() {
        waitFor("the ready prompt", new Condition() {
            public boolean holds() {
                // The ready prompt counts as up once the center command is set and no dialog
                // covers it.
                return battle.centerCommand != null && GameCanvas.currentDialog == null;
            }
        });
        press(FIRE);
        // The first FIRE opens the confirmation and the second answers yes.
        assertEquals(Texts.readyQuestion(), GameCanvas.confirmDialog.getText());
        press(FIRE);
        waitForTurn(0);
    }

    private void waitForTurn(final int index) {
        waitFor("the turn of unit " + index, new Condition() {
            public boolean holds() {
                return battle.turnRunning && UnitManager.currentIndex == index;
            }
        });
    }

    private static boolean grounded(Unit unit) {
        // On the ground means solid at the unit's feet and free one pixel above.
        return GameWorld.terrain.isSolid(unit.posX, unit.posY) && !GameWorld.terrain.isSolid(unit.posX, unit.posY - 1);
    }

    private static void kill(int index) {
        // Paused so the world stays still while hits are repeated until the unit's slot empties.
        GameState.paused = true;
        while (UnitManager.units[index] != null) {
            UnitManager.hit(UnitManager.units[index].posX, UnitManager.units[index].posY - 10, 30);
        }
    }

    @Test
    public void trainingOnTheServersMapGroundCameraAndSnow() throws Exception {
        train();
        MapInfo map = new MapInfo((byte)1);
        for (int x = 0; x < MapInfo.width; x += 50) {
            assertEquals(map.isSolid(x, 300), GameWorld.terrain.isSolid(x, 300));
        }
        waitFor("both units on the ground", new Condition() {
            public boolean holds() {
                return grounded(UnitManager.units[0]) && grounded(UnitManager.units[1]);
            }
        });
        ready();
        // A remaining time of 1 ends the current turn almost at once.
        battle.countdown.remaining = 1;
        waitForTurn(1);
        final Unit enemy = UnitManager.units[1];
        waitFor("the camera on the enemy", new Condition() {
            public boolean holds() {
                // The camera is expected at the enemy's x minus 160, capped at 560: an enemy at
                // 800 gives 560, one at 300 gives 140.
                return Math.abs(Math.min(560, enemy.posX - 160) - Camera.cameraX) < 8;
            }
        });
        // The view never goes below the bottom of the map.
        assertTrue(Camera.cameraY <= MapInfo.height - GameCanvas.screenHeight);
        GameState.paused = true;
        // Paused so only snow.update moves the flakes. With wind 40 the test expects each flake to
        // drift exactly 2 px.
        GameState.wind = 40;
        Field field = Snow.class.getDeclaredField("xs");
        field.setAccessible(true);
        int[] xs = ((int[])field.get(battle.snow)).clone();
        battle.snow.update();
        int drifted = 0;
        for (int i = 0; i < xs.length; i++) {
            drifted += ((int[])field.get(battle.snow))[i] == xs[i] + 2 ? 1 : 0;
        }
        // At least three quarters of the flakes must have drifted by 2.
        assertTrue(drifted > xs.length * 3 / 4);
    }

    @Test
    public void turnsCountDownAndEndOnOwnTurnOrSkip() {
        train();
        ready();
        final int start = battle.countdown.remaining;
        // A fresh turn starts with at least 28 left on the countdown.
        assertTrue(start >= 28);
        waitFor("the countdown", new Condition() {
            public boolean holds() {
                return battle.countdown.remaining < start;
            }
        });
        battle.countdown.remaining = 1;
        waitForTurn(1);
        // the enemy's time runs out here; an end sent for it would bring the server's refusal
        waitForTurn(0);
        assertNull(GameCanvas.currentDialog);
        // The second entry of the in-game menu skips the turn, which sets actionCode to 100.
        press(LEFT_SOFT);
        press(DOWN);
        press(FIRE);
        assertEquals(100, UnitManager.units[0].actionCode);
        waitForTurn(1);
    }

    @Test
    public void bodiesFallLandAndBurstUnderAStrip() {
        train();
        final Unit enemy = UnitManager.units[1];
        // The enemy starts high above the ground and falls.
        assertTrue(enemy.posY < 100);
        waitFor("the enemy on the ground", new Condition() {
            public boolean holds() {
                return grounded(enemy);
            }
        });
        int bonus = ScoreBoard.bonus;
        kill(1);
        int effects = EffectManager.effects.size();
        GameState.world.update();
        assertEquals(1, GameWorld.bodies.size());
        // The world update adds seven effects. The strip from the hits sits just before them.
        assertEquals(effects + 7, EffectManager.effects.size());
        assertTrue(EffectManager.effects.elementAt(effects - 1) instanceof AnimatedStrip);
        // Each kill adds 100 to the bonus.
        assertEquals(bonus + 100, ScoreBoard.bonus);
        GameState.paused = false;
        waitFor("the strip to leave", new Condition() {
            public boolean holds() {
                for (int i = 0; i < EffectManager.effects.size(); i++) {
                    if (EffectManager.effects.elementAt(i) instanceof AnimatedStrip) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Test
    public void menuResumesClosesReadiesAndLeaves() {
        train();
        ready();
        press(LEFT_SOFT);
        assertTrue(GameState.paused && GameCanvas.currentDialog instanceof InGameMenu);
        press(RIGHT_SOFT);
        assertFalse(GameState.paused || GameCanvas.currentDialog != null);
        press(LEFT_SOFT);
        press(FIRE);
        assertFalse(GameState.paused || GameCanvas.currentDialog != null);
        press(LEFT_SOFT);
        press(UP);
        press(FIRE);
        assertSame(GameCanvas.mainMenu, GameCanvas.currentScreen);
        assertFalse(GameState.inGame);
    }

    @Test
    public void scoreBoardReplaysTheLevelOrLeaves() {
        ImageAssets.currentLevel = 1;
        train();
        ready();
        for (int round = 0; round < 2; round++) {
            kill(1);
            GameState.paused = false;
            battle.countdown.remaining = 1;
            waitFor("the score board", new Condition() {
                public boolean holds() {
                    return GameCanvas.currentDialog instanceof ScoreBoard;
                }
            });
            assertTrue(ScoreBoard.bonus >= 100);
            // Round 0 replays with the left soft key; round 1 leaves with the right.
            press(round == 0 ? LEFT_SOFT : RIGHT_SOFT);
            if (round == 0) {
                // A replay clears the bonus.
                assertEquals(0, ScoreBoard.bonus);
                ready();
                assertEquals(50, UnitManager.units[1].hp);
            }
        }
        assertSame(GameCanvas.mainMenu, GameCanvas.currentScreen);
        sleep(400);
        press(FIRE);
        waitForScreen("the second battle", BattleScreen.class);
        // The next battle starts with score, bonus and combo at zero.
        assertEquals(0, ScoreBoard.score + ScoreBoard.bonus + ScoreBoard.combo);
    }

    @Test
    public void levelListGroupsSkipsHeadersChoosesAndCancels() throws IOException {
        LevelSelectScreen screen = GameCanvas.roomListScreen;
        LevelSelectScreen.levelNames = new String[] { "A", "B", "C" };
        Vector list = new Vector();
        // These are slot,type pairs: (2,5) (0,3) (1,1) (0,1) (2,2). The expected order groups them
        // by slot, puts a header with type -1 first in each group, and sorts types in ascending
        // order.
        byte[] slotType = { 2, 5, 0, 3, 1, 1, 0, 1, 2, 2 };
        for (int i = 0; i < slotType.length; i += 2) {
            ByteRecord record = new ByteRecord();
            record.slot = slotType[i];
            record.type = slotType[i + 1];
            list.addElement(record);
        }
        screen.setEntries(list);
        String order = "";
        for (int i = 0; i < screen.entries.size(); i++) {
            ByteRecord record = (ByteRecord)screen.entries.elementAt(i);
            order += record.slot + ":" + record.type + " ";
        }
        assertEquals("0:-1 0:1 0:3 1:-1 1:1 2:-1 2:2 2:5 ", order);
        backToLogin();
        // A one-connection socket on loopback stands in for the server, so the test can read the
        // client's requests.
        ServerSocket fake = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        TerrainMidlet.port = fake.getLocalPort();
        LoginScreen.connectAndSendLogin();
        DataInputStream in = new DataInputStream(fake.accept().getInputStream());
        GameCanvas.closeDialog();
        screen.open(GameCanvas.loginScreen);
        GameCanvas.closeDialog();
        int[] keys = { DOWN, DOWN, UP, UP, UP };
        // Header rows are skipped: down from row 1 gives 2, then 4 past the header at 3. Up gives
        // 2, then 1, then wraps to 7 past the header at 0.
        int[] selected = { 2, 4, 2, 1, 7 };
        for (int i = 0; i < keys.length; i++) {
            press(keys[i]);
            assertEquals(selected[i], screen.selected);
        }
        ScoreBoard.score = ScoreBoard.bonus = ScoreBoard.combo = 3;
        press(FIRE);
        assertEquals(5, read(in, 30)[0]);
        assertEquals(0, ScoreBoard.score + ScoreBoard.bonus + ScoreBoard.combo);
        assertEquals(2, ImageAssets.currentLevel);
        GameCanvas.closeDialog();
        press(LEFT_SOFT);
        assertEquals(3, GameCanvas.menu.items.size());
        ScoreBoard.combo = 3;
        press(FIRE);
        assertEquals(5, read(in, 30)[0]);
        assertEquals(0, ScoreBoard.combo);
        GameCanvas.closeDialog();
        press(RIGHT_SOFT);
        // Backing out sends command 31 with an empty payload.
        assertEquals(0, read(in, 31).length);
        assertEquals(Texts.loadingText(), GameCanvas.messageDialog.getText());
        screen.setEntries(new Vector());
        GameCanvas.closeDialog();
        PrintStream err = System.err;
        // Standard error is captured to check that keys on an empty list print no error.
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        System.setErr(new PrintStream(errors));
        press(DOWN);
        press(UP);
        press(FIRE);
        System.setErr(err);
        assertEquals("an empty list takes the keys", "", errors.toString());
        fake.close();
    }

    /** The payload of the next request with the command id, skipping the others. */
    private static byte[] read(DataInputStream in, int command) throws IOException {
        while (true) {
            int got = in.readByte();
            byte[] data = new byte[in.readUnsignedShort()];
            in.readFully(data);
            if (got == command) {
                return data;
            }
        }
    }
}
