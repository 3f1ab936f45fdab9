package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import stubs.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ServerConnectionTest extends GameTest {
    /**
     * The address is saved when the test is built, before any test changes it, and put back after
     * each test.
     */
    private final String host = TerrainMidlet.host;
    private final int port = TerrainMidlet.port;

    @After
    public void restoreAddress() {
        TerrainMidlet.host = host;
        TerrainMidlet.port = port;
        backToLogin();
    }

    @Test
    public void knownAccountOpensTheMenuAndRememberKeepsOrClearsTheLogin() {
        server.addAccount("lan", "mk123");
        LoginScreen.rememberFlag = 1;
        logIn("lan", "mk123");
        waitForScreen("the main menu", MatchMenu.class);
        assertSame(GameCanvas.mainMenu, GameCanvas.currentScreen);
        assertEquals("lan", TerrainMidlet.playerInfo.name);
        assertEquals(1, TerrainMidlet.playerInfo.level);
        assertEquals(1000, TerrainMidlet.playerInfo.money);
        assertEquals("lan", AvatarCache.readText("caroun"));
        assertEquals("mk123", AvatarCache.readText("caropass"));
        LoginScreen.rememberFlag = 0;
        logIn("lan", "mk123");
        waitForScreen("the main menu", MatchMenu.class);
        // With the flag off, a login clears the saved name and password.
        assertEquals("", AvatarCache.readText("caroun"));
        assertEquals("", AvatarCache.readText("caropass"));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorOnTheForm() {
        server.addAccount("minh", "right");
        logIn("minh", "wrong");
        waitForMessage("Sai tên đăng nhập hoặc mật khẩu");
        assertSame(GameCanvas.loginScreen, GameCanvas.currentScreen);
    }

    @Test
    public void signUpThenLogIn() {
        LoginScreen login = backToLogin();
        // The account is signed up as "Hoa", stored and reported as "hoa", and the login with
        // "hoa" works.
        login.username.setText("Hoa");
        login.password.setText("pw");
        login.onSignUp();
        waitForMessage("Đăng ký thành công tài khoản hoa, hãy đăng nhập");
        login.onSignUp();
        waitForMessage("Tên hoa đã có người dùng");
        logIn("hoa", "pw");
        waitForScreen("the main menu", MatchMenu.class);
        assertEquals("hoa", TerrainMidlet.playerInfo.name);
    }

    @Test
    public void recoveryShowsTheServersAnswer() {
        server.addAccount("tuan", "x");
        LoginScreen login = backToLogin();
        login.username.setText("tuan");
        login.onRecover();
        waitForMessage("Mật khẩu của tuan đã được gửi về số điện thoại đăng ký");
        login.username.setText("nobody");
        login.onRecover();
        waitForMessage("Không có tài khoản nobody");
    }

    private static void fetchThrough(int httpPort) {
        // The standard proxy properties send the HTTP request to the local port. They are cleared
        // even if the fetch throws, so later connections go direct.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(httpPort));
        try {
            GameActions.fetchServerAddress();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void addressIsFetchedSavedReadBackAndUsed() throws IOException {
        backToLogin();
        HttpServer noLength = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        noLength.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // A length of 0 makes the response chunked with an empty body, so no address
                // arrives and the fetch must end with the connection-failed message.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().close();
            }
        });
        noLength.start();
        fetchThrough(noLength.getAddress().getPort());
        noLength.stop(0);
        waitForMessage(Texts.connectionFailed());
        GameCanvas.closeDialog();
        // Port 0 lets the system choose a free port.
        int httpPort = server.serveAddress(0);
        fetchThrough(httpPort);
        // The saved address is the game server's host and port.
        assertEquals("127.0.0.1:" + server.port(), GameActions.loadSavedAddress());
        waitFor("the connection", new Condition() {
            public boolean holds() {
                return SocketSession.getInstance().connected;
            }
        });
        server.addAccount("fetch", "f");
        logIn("fetch", "f");
        waitForScreen("the main menu", MatchMenu.class);
    }

    @Test
    public void lostConnectionShowsTheMessageAndTheLoginScreen() throws IOException {
        // A separate server, so stopping it leaves the shared one running for the other tests.
        GameServer other = new GameServer(0);
        other.addAccount("lost", "l");
        other.start();
        TerrainMidlet.port = other.port();
        logIn("lost", "l");
        waitForScreen("the main menu", MatchMenu.class);
        other.stop();
        waitForMessage(Texts.connectionLost());
        assertSame(GameCanvas.loginScreen, GameCanvas.currentScreen);
    }

    @Test
    public void connectThatNeverAnswersEndsByTheTimeout() throws IOException {
        backToLogin();
        // This server never accepts. With a backlog of one, the two sockets below fill its queue,
        // so the game's connect gets no answer and must end by its own timeout.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Socket first = new Socket("127.0.0.1", silent.getLocalPort());
        Socket second = new Socket("127.0.0.1", silent.getLocalPort());
        try {
            TerrainMidlet.port = silent.getLocalPort();
            LoginScreen.connectAndSendLogin();
            // Waits up to 30 seconds for the session's timeout flag.
            long end = System.currentTimeMillis() + 30000;
            while (!SocketSession.timedOut && System.currentTimeMillis() < end) {
                sleep(100);
            }
            assertTrue(SocketSession.timedOut);
            waitForMessage(Texts.connectionFailed());
        } finally {
            first.close();
            second.close();
            silent.close();
        }
    }

    @Test
    public void avatarIsAskedOnceStoredAndShown() {
        GameServer.Account account = server.addAccount("mai", "m");
        logIn("mai", "m");
        waitForScreen("the main menu", MatchMenu.class);
        final PlayerInfo listed = new PlayerInfo();
        listed.avatarId = account.avatarId;
        Vector players = new Vector();
        players.addElement(listed);
        GameActions.showListScreen(1, players);
        EntryData asked = AvatarCache.loadAvatar(account.avatarId);
        // A second request for the same avatar returns the same entry instead of asking again.
        assertSame(asked, AvatarCache.loadAvatar(account.avatarId));
        waitFor("the avatar on the list", new Condition() {
            public boolean holds() {
                return listed.icon != null;
            }
        });
        assertEquals(16, listed.icon.getWidth());
        // The avatar is saved as text under "avi" followed by its id.
        assertNotNull(AvatarCache.readText("avi" + account.avatarId));
        assertTrue(AvatarCache.readText("avi" + account.avatarId).length() > 0);
    }
}
