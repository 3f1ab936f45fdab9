package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Team screens driven by key presses against the test server. Each test logs in with an account of
 * its own.
 */
public class TeamTest extends GameTest {
    @After
    public void leave() {
        // Every test begins with a login, so each one must end back at the login screen.
        backToLogin();
    }

    /** Logs in a new player and picks main menu entries, each given as its number of downs. */
    private static void start(String name, int... downs) {
        // Names differ from test to test. Adding a name again replaces its account with one that
        // has a new id and avatar.
        server.addAccount(name, "x");
        logIn(name, "x");
        waitForScreen("the main menu", MatchMenu.class);
        pick(downs);
    }

    private static void pick(int... downs) {
        for (int down : downs) {
            // The downs are counted from the first entry, so each menu must open with that entry
            // selected.
            sleep(500);
            for (int i = 0; i < down; i++) {
                press(DOWN);
            }
            press(FIRE);
        }
    }

    private static void waitFor(final GameScreen screen) {
        waitFor("a screen", new Condition() {
            public boolean holds() {
                // A screen that sits behind an open dialog or menu does not count as reached.
                return GameCanvas.currentScreen == screen && GameCanvas.currentDialog == null && !GameCanvas.menu.visible;
            }
        });
    }

    private static void waitForText(final String part) {
        waitFor(part, new Condition() {
            public boolean holds() {
                // The text may appear anywhere in the message, but no other dialog ever matches.
                return GameCanvas.currentDialog == GameCanvas.messageDialog && GameCanvas.messageDialog.getText().indexOf(part) >= 0;
            }
        });
    }

    private static ListEntry row(int index) {
        return (ListEntry)GameCanvas.clanListScreen.items.elementAt(index);
    }

    /** What a player of another session does: log in, then one request (ints and UTF texts). */
    private static void remote(String name, int command, Object... fields) throws IOException {
        server.addAccount(name, "x");
        Socket socket = new Socket("127.0.0.1", server.port());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        send(out, 2, name, "x");
        send(out, command, fields);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        // Replies are framed as a byte id, an unsigned short length and a payload. Each one is
        // skipped until message 50 has been read whole, so the request is done before the socket
        // closes. A stream that ends first throws EOFException.
        for (int id = 0; id != 50; in.readFully(new byte[in.readUnsignedShort()])) {
            id = in.readByte();
        }
        socket.close();
    }

    /**
     * This uses the same framing as the server's write. Ints take four bytes, and any other field
     * must be a String, written as UTF with a two-byte length. For example, "tung" and "x" give a
     * payload of 6 + 3 = 9 bytes, which is 12 bytes on the wire.
     */
    private static void send(DataOutputStream out, int command, Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        for (Object field : fields) {
            if (field instanceof Integer) {
                data.writeInt((Integer)field);
            } else {
                data.writeUTF((String)field);
            }
        }
        out.writeByte(command);
        // A payload over 65535 bytes does not fit this length.
        out.writeShort(bytes.size());
        bytes.writeTo(out);
    }

    @Test
    public void withoutATeamTheEntryOffersTheListToJoinAndWithOneShowsItsDetail() {
        start("tung", 3);
        waitFor("the join prompt", new Condition() {
            public boolean holds() {
                return GameCanvas.currentDialog == GameCanvas.confirmDialog;
            }
        });
        press(LEFT_SOFT);
        waitFor(GameCanvas.clanListScreen);
        // Two downs select row 2, the third team the server lists.
        press(DOWN);
        press(DOWN);
        assertEquals("Sói Xám", row(2).name);
        press(FIRE);
        // The second entry of the row's menu joins the team.
        press(DOWN);
        press(FIRE);
        waitForText("Bạn đã vào đội Sói Xám");
        press(FIRE);
        press(RIGHT_SOFT);
        pick(0);
        waitFor(GameCanvas.teamScreen);
        assertEquals("Sói Xám", GameCanvas.teamScreen.selectedTeam.name);
    }

    @Test
    public void topTeamsWrapShowTheDetailWithIconAndMembersAndGoBack() {
        start("thu", 4, 2);
        waitFor(GameCanvas.clanListScreen);
        ClanScreen list = GameCanvas.clanListScreen;
        waitFor("the icons", new Condition() {
            public boolean holds() {
                boolean all = true;
                for (int i = 0; i < GameCanvas.clanListScreen.items.size(); i++) {
                    // Icons can arrive after the rows, so every row is checked for one.
                    all &= row(i).icon != null;
                }
                return all;
            }
        });
        assertEquals("Rồng Lửa", row(0).name);
        // The list wraps both ways: up from the first row gives the last, and down from the last
        // gives the first.
        press(UP);
        assertEquals(list.items.size() - 1, list.selected);
        press(DOWN);
        assertEquals(0, list.selected);
        press(FIRE);
        press(FIRE);
        waitForText("Bạn chưa có đội");
        press(FIRE);
        press(LEFT_SOFT);
        waitFor(GameCanvas.teamScreen);
        final ListEntry team = GameCanvas.teamScreen.selectedTeam;
        assertEquals("Vì đồng đội", team.slogan);
        assertEquals(10, team.memberCount);
        assertEquals(90000, team.funds);
        assertEquals(12, team.level);
        // The founded date is a text of exactly ten characters.
        assertTrue(team.foundedDate.length() == 10);
        assertTrue(MenuRoomTest.drawn(GameCanvas.teamScreen).contains("\nĐội trưởng: " + team.leader + "\n"));
        waitFor("the icon", new Condition() {
            public boolean holds() {
                return team.icon != null;
            }
        });
        press(FIRE);
        press(FIRE);
        waitFor(GameCanvas.playerListScreen);
        MemberListScreen members = GameCanvas.playerListScreen;
        assertEquals(5, members.mode);
        assertEquals(10, members.members.size());
        assertTrue(((PlayerInfo)members.members.elementAt(0)).ready);
        press(LEFT_SOFT);
        // Asking to join this team of ten members gives the full-team message.
        waitForText(Texts.fullTeamMessage());
        press(FIRE);
        // Each right soft key goes back one screen, from members to team, then to the list, then
        // to the main menu.
        press(RIGHT_SOFT);
        waitFor(GameCanvas.teamScreen);
        press(RIGHT_SOFT);
        waitFor(list);
        press(RIGHT_SOFT);
        waitFor(GameCanvas.mainMenu);
    }

    @Test
    public void theRankPageIsThePlayersPageOfTheTopTeams() throws IOException {
        for (int i = 0; i < 10; i++) {
            // Command 115 with three texts is sent once per lead, so ten teams exist besides
            // khoa's.
            remote("lead" + i, 115, "Đội " + i, "", "");
        }
        remote("khoa", 115, "Đội Khoa", "", "");
        // The account of khoa was added by remote, so no call to addAccount is needed here.
        logIn("khoa", "x");
        waitForScreen("the main menu", MatchMenu.class);
        pick(4, 0);
        waitFor(GameCanvas.clanListScreen);
        assertEquals(0, GameCanvas.clanListScreen.teamType);
        assertEquals("Rồng Lửa", row(0).name);
        assertEquals(1, TerrainMidlet.playerInfo.clanPage);
        press(RIGHT_SOFT);
        pick(3);
        waitFor(GameCanvas.clanListScreen);
        assertEquals(1, GameCanvas.clanListScreen.teamType);
        boolean found = false;
        for (int i = 0; i < GameCanvas.clanListScreen.items.size(); i++) {
            found |= row(i).name.equals("Đội Khoa");
        }
        assertTrue(found);
    }

    @Test
    public void ownMembersUnderTheTeamAndMessagesToOneOrAll() throws IOException {
        // This is command 24, join a team, with ints 0 and 2. The team id 2 is asserted below.
        remote("hai", 24, 0, 2);
        logIn("hai", "x");
        waitForScreen("the main menu", MatchMenu.class);
        pick(4, 1);
        waitFor(GameCanvas.playerListScreen);
        MemberListScreen members = GameCanvas.playerListScreen;
        assertEquals(5, members.mode);
        assertEquals(7, members.members.size());
        assertEquals(2, GameCanvas.teamScreen.selectedTeam.id);
        assertNotNull(GameCanvas.teamScreen.selectedTeam.icon);
        press(LEFT_SOFT);
        press(FIRE);
        // The text is set directly instead of being typed key by key.
        GameCanvas.inputDialog.textField.setText("chào");
        press(LEFT_SOFT);
        waitForMessage("Đã gửi \"chào\" tới Lính 1100");
        press(FIRE);
        press(LEFT_SOFT);
        press(DOWN);
        press(FIRE);
        GameCanvas.inputDialog.textField.setText("họp");
        press(LEFT_SOFT);
        waitForText("Đã gửi \"họp\" tới Lính 1100, Lính 1101, Lính 1102, Lính 1103, Lính 1104, Lính 1105");
        press(FIRE);
        press(RIGHT_SOFT);
        waitFor(GameCanvas.teamScreen);
    }

    @Test
    public void theTeamInfoPageOpensAndCloses() {
        start("vy", 4, 4);
        waitFor(GameCanvas.clanInfoScreen);
        press(RIGHT_SOFT);
        waitFor(GameCanvas.mainMenu);
    }

    @Test
    public void createATeamInThreeInputs() {
        start("bao", 4, 5);
        InputDialog input = GameCanvas.inputDialog;
        press(LEFT_SOFT);
        // An empty name is refused with a message, and the same dialog stays open at its first
        // step.
        waitForMessage(Texts.emptyInputText());
        press(FIRE);
        assertSame(input, GameCanvas.currentDialog);
        assertTrue(input.leftCommand.action instanceof ClanInputAction);
        input.textField.setText("Bão Tố");
        press(LEFT_SOFT);
        assertTrue(input.leftCommand.action instanceof ClanSloganAction);
        input.textField.setText("Mạnh");
        press(LEFT_SOFT);
        assertTrue(input.leftCommand.action instanceof ClanCreateAction);
        // The right soft key steps back one input, so the slogan has to be entered again.
        press(RIGHT_SOFT);
        assertTrue(input.leftCommand.action instanceof ClanSloganAction);
        input.textField.setText("Mạnh");
        press(LEFT_SOFT);
        input.textField.setText("Ghi");
        press(LEFT_SOFT);
        waitForMessage("Đã thành lập đội Bão Tố");
        // The success message alone does not show that the player now holds a team id, so that is
        // waited for as well.
        waitFor("the team", new Condition() {
            public boolean holds() {
                return TerrainMidlet.playerInfo.clanId > 0;
            }
        });
        press(FIRE);
        pick(0);
        press(RIGHT_SOFT);
        waitFor(GameCanvas.mainMenu);
        assertTrue(!GameCanvas.mainMenu.busy);
    }
}
