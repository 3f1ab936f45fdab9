package unnamed;

import coreLG.GameCanvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import stubs.GameServer;

import static org.junit.Assert.assertTrue;

/**
 * Starts the real MIDlet once under MicroEmulator's headless device, and presses its keys.
 */
public abstract class GameTest {
    /**
     * Key codes passed unchanged to the emulated display.
     */
    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;
    static final int FIRE = -5;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;
    /**
     * Static, so every test class shares one server and one running MIDlet.
     */
    static GameServer server;

    interface Condition {
        boolean holds();
    }

    /** Starts the stand-in server on a free port and the MIDlet with that address as its setting. */
    @BeforeClass
    public static void startGame() throws IOException {
        // Started only once per JVM; later classes reuse the running server and MIDlet.
        if (server == null) {
            server = new GameServer(0);
            server.start();
            File jad = File.createTempFile("game", ".jad");
            jad.deleteOnExit();
            Writer writer = new OutputStreamWriter(new FileOutputStream(jad), "UTF-8");
            writer.write("MIDlet-Name: Terrain\nhost: 127.0.0.1\nport: " + server.port() + "\n");
            writer.close();
            Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320", "coreLG.TerrainMidlet",
                    "--propertiesjad", jad.getPath() });
        }
        waitFor("the login form", new Condition() {
            public boolean holds() {
                return GameCanvas.loginScreen != null && GameCanvas.frameCount > 0;
            }
        });
    }

    static void waitFor(String what, Condition condition) {
        // Each wait fails after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    /** Presses and releases a key as a player does, over a few frames. */
    static void press(int keyCode) {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        int frame = GameCanvas.frameCount;
        display.keyPressed(keyCode);
        // The key is held for at least two frames so the game loop sees it pressed.
        while (GameCanvas.frameCount < frame + 2) {
            sleep(10);
        }
        display.keyReleased(keyCode);
        sleep(80);
    }

    /** Leaves whatever screen is up for the login form, with no connection. */
    static LoginScreen backToLogin() {
        SocketSession.getInstance().close();
        GameCanvas.closeDialog();
        GameCanvas.menu.visible = false;
        GameCanvas.currentScreen = GameCanvas.loginScreen;
        final LoginScreen login = GameCanvas.loginScreen;
        // A running intro is skipped with the right soft key.
        if (login.introActive) {
            press(RIGHT_SOFT);
        }
        waitFor("the end of the intro", new Condition() {
            public boolean holds() {
                return !login.introActive;
            }
        });
        GameCanvas.closeDialog();
        return login;
    }

    /** Logs in from the form as a player does: the login key, then yes. */
    static void logIn(String name, String password) {
        LoginScreen login = backToLogin();
        login.username.setText(name);
        login.password.setText(password);
        press(LEFT_SOFT);
        press(FIRE);
    }

    static void waitForScreen(final String what, final Class screen) {
        waitFor(what, new Condition() {
            public boolean holds() {
                return screen.isInstance(GameCanvas.currentScreen) && GameCanvas.currentDialog == null;
            }
        });
    }

    static void waitForMessage(final String text) {
        waitFor("the message " + text, new Condition() {
            public boolean holds() {
                return GameCanvas.currentDialog == GameCanvas.messageDialog && GameCanvas.messageDialog.getText().equals(text);
            }
        });
    }

    /** Types a digit key several times in a row, as multi-tap does. */
    static void tap(char key, int times) {
        for (int i = 0; i < times; i++) {
            // The char widens to its character code, which is passed as the key code.
            press(key);
        }
    }
}
