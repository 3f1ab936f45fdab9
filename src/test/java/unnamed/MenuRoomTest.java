package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;

import javax.microedition.lcdui.Graphics;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MenuRoomTest extends GameTest {
    /**
     * Numbers the accounts of both the player and the peers.
     */
    static int count;
    /**
     * The player logged in by the latest enter().
     */
    static String me;
    Peer peer;

    /** A second player on a connection of its own. */
    static final class Peer {
        /**
         * Field initializers run before the constructor body, so the socket is open and the name
         * numbered before the login is sent.
         */
        final Socket socket = new Socket("127.0.0.1", server.port());
        final String name = "peer" + ++count;
        final int id;

        Peer() throws IOException {
            server.addAccount(name, "p");
            // Reads give up after five seconds with an exception instead of hanging the test.
            socket.setSoTimeout(5000);
            // Command 2 logs in; its answer starts with the peer's id.
            send(2, name, "p", "");
            id = read(2).readInt();
        }

        /** Strings, and numbers one byte each. */
        void send(int command, Object... values) throws IOException {
            Message message = new Message(command);
            for (Object value : values) {
                if (value instanceof String) {
                    message.writer().writeUTF((String)value);
                } else {
                    // Only the low byte of a number is sent, so values must fit in eight bits.
                    message.writer().writeByte((Integer)value);
                }
            }
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // A frame is the command byte, an unsigned 16-bit body length, then the body, so a
            // body holds at most 65535 bytes.
            out.writeByte(command);
            out.writeShort(message.getData().length);
            out.write(message.getData());
        }

        DataInputStream read(int command) throws IOException {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // Frames of other commands are read and dropped until the wanted one comes; if none
            // comes, the socket timeout ends the wait.
            while (true) {
                int got = in.readByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                if (got == command) {
                    return new Message(got, data).reader();
                }
            }
        }
    }

    @After
    public void leave() throws IOException {
        if (peer != null) {
            peer.send(16, 0);
            peer.socket.close();
        }
        backToLogin();
    }

    /**
     * Logs in a new account, then picks the given rows from the main menu in order.
     */
    static MatchMenu enter(int... rows) {
        me = "me" + ++count;
        server.addAccount(me, "x");
        logIn(me, "x");
        menu();
        pick(rows);
        return GameCanvas.mainMenu;
    }

    /** Down that many rows then select (-1: back), each once the panel is in. */
    static void pick(int... rows) {
        for (int row : rows) {
            sleep(300);
            for (int i = 0; i < row; i++) {
                press(DOWN);
            }
            // A negative row presses back instead of fire, with no downs first.
            press(row < 0 ? RIGHT_SOFT : FIRE);
        }
    }

    static void choose(int... rows) {
        press(LEFT_SOFT);
        pick(rows);
    }

    static void type(String text) {
        GameCanvas.inputDialog.textField.setText(text);
        press(LEFT_SOFT);
    }

    static void answer(String message) {
        waitForMessage(message);
        press(FIRE);
    }

    static void waitUntil(final GameScreen screen, final String text) {
        waitFor(text, new Condition() {
            public boolean holds() {
                // Only a paint with no dialog up, the screen active and the text drawn counts.
                return GameCanvas.currentDialog == null && screen.isActive() && drawn(screen).contains(text);
            }
        });
    }

    /** The texts a screen draws (the base Graphics prints an error at each other call). */
    static String drawn(GameScreen screen) {
        final StringBuffer texts = new StringBuffer();
        PrintStream err = System.err;
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
        screen.paint(new Graphics() {
            public void drawString(String text, int x, int y, int anchor) {
                texts.append(text).append('\n');
            }
        });
        System.setErr(err);
        return texts.toString();
    }

    static int room(String owner) {
        // The owner's line marks the room as loaded; the player count is read only after it.
        waitUntil(GameCanvas.roomScreen, "\n" + owner + " (" + Texts.ownerText() + ")\n");
        return GameCanvas.roomScreen.players.size();
    }

    static void menu() {
        waitForScreen("the main menu", MatchMenu.class);
    }

    @Test
    public void menuWrapsStepsInAndOutShowsThePlayerAndComesBackAfterNo() {
        MatchMenu menu = enter();
        sleep(300);
        press(UP);
        press(FIRE);
        sleep(300);
        assertSame("up wraps", GameCanvas.morePanel, GameCanvas.currentDialog);
        pick(-1, 1);
        waitUntil(menu, "2.1.1\n" + Texts.nameLabel() + ": " + me + "\nLevel: 1\n" + Texts.moneyLabel() + ": 1000" + Texts.currencyUnit());
        pick(-1, 1);
        sleep(300);
        assertSame(GameCanvas.confirmDialog, GameCanvas.currentDialog);
        assertTrue(menu.busy);
        press(RIGHT_SOFT);
        sleep(100);
        assertFalse("the panel is back", menu.busy);
    }

    @Test
    public void gameTypesQuickPlayAndTheRoomEntryEachReachAWaitingRoom() {
        enter(0, 0);
        // Room numbers and team sizes per game type: type 2 opens room 4 as 1 VS 1, and type 6
        // opens room 16 as 4 VS 4.
        int[] rooms = { 1, 1, 4, 7, 10, 13, 16 };
        for (int type = 0; type < 7; type++) {
            pick(type == 0 ? 0 : 1);
            room(me);
            char size = "4412344".charAt(type);
            assertEquals("Phòng " + rooms[type] + " - " + size + " VS " + size + " - cược 0", GameCanvas.roomScreen.title);
            new LeaveRoomCommand().perform();
        }
        pick(-1, 1);
        room(me);
        new LeaveRoomCommand().perform();
        pick(-1, 2);
        waitUntil(GameCanvas.roomScreen, "Phòng 1 - 4 VS 4 - cược 0");
    }

    @Test
    public void roomListShowsTheRoomsUnderTheirKindsJoinsOneAndIsLeft() throws IOException {
        peer = new Peer();
        // The peer goes into room 2 first, so the list shows that room with state 1.
        peer.send(30, 2);
        enter(0, 2);
        LevelSelectScreen list = GameCanvas.roomListScreen;
        waitUntil(list, "TỰ DO\nMàn 1\nMàn 2\nMàn 3\n1 VS 1\nMàn 4\n");
        assertEquals("room 2 has a player", 1, ((ByteRecord)list.entries.elementAt(2)).state);
        press(RIGHT_SOFT);
        menu();
        pick(0);
        waitUntil(list, "Màn 18");
        press(DOWN);
        press(FIRE);
        assertEquals(2, room(peer.name));
        new LeaveRoomCommand().perform();
        // Leaving sends the peer the player's id under command 24.
        assertEquals(TerrainMidlet.playerInfo.id, peer.read(24).readInt());
    }

    @Test
    public void roomShowsAvatarsChatAndReadyFlagsAndItsOwnerKicks() throws IOException {
        final WaitingRoomScreen room = GameCanvas.roomScreen;
        enter(2);
        room(me);
        peer = new Peer();
        peer.send(30, 1);
        waitUntil(room, peer.name);
        assertEquals(Texts.startLabel(), room.centerCommand.label);
        choose(0);
        type("");
        assertSame("an empty text sends nothing", GameCanvas.inputDialog, GameCanvas.currentDialog);
        type("xin chao");
        answer(Texts.chatSentText());
        // The peer receives the chat text under command 23.
        assertEquals("xin chao", peer.read(23).readUTF());
        waitUntil(room, me + ": xin chao");
        assertNotNull("the avatar", ((PlayerInfo)room.players.elementAt(1)).icon);
        // Each ready flag the peer sends is acknowledged with a command 22 frame, which is read
        // before going on.
        peer.send(27, 1);
        peer.read(22);
        press(DOWN);
        choose(1);
        answer(Texts.playerReadyText());
        peer.send(27, 0);
        peer.read(22);
        sleep(200);
        choose(1);
        press(FIRE);
        // The kicked peer's id comes back under command 24, and the room is left with one player.
        assertEquals(peer.id, peer.read(24).readInt());
        assertEquals(1, room(me));
    }

    @Test
    public void ownerRenamesBetsPicksTheMapGetsHelpAndShopAndLeaves() {
        enter(2);
        room(me);
        choose(2, 1);
        type("vui");
        answer(Texts.roomRenamedText());
        choose(2, 0);
        type("abc");
        // Text that is not a number keeps the input dialog open.
        assertSame("not a number is ignored", GameCanvas.inputDialog, GameCanvas.currentDialog);
        type("5000");
        // 5000 is over the limit, and the message names the limit, 1000.
        answer(Texts.maxAmountText() + 1000);
        choose(2, 0);
        type("200");
        choose(3, 2);
        waitUntil(GameCanvas.roomScreen, "vui - 3 VS 3 - cược 200");
        choose(6);
        answer(Texts.roomHelpText());
        choose(5);
        assertSame(GameCanvas.itemScreen, GameCanvas.currentScreen);
        GameCanvas.roomScreen.show();
        press(RIGHT_SOFT);
        press(FIRE);
        menu();
    }

    @Test
    public void joinerGetsReadyAndWhenKickedSeesItAndLeaves() throws IOException {
        peer = new Peer();
        peer.send(28, 3);
        enter(0, 1);
        // The id goes as two bytes, high then low, since send keeps only the low byte of each: id
        // 300 is sent as 1 and 44. An id above 65535 does not fit.
        Object[] kick = { 0, 0, TerrainMidlet.playerInfo.id >> 8, TerrainMidlet.playerInfo.id };
        assertEquals(2, room(peer.name));
        press(FIRE);
        waitUntil(GameCanvas.roomScreen, Texts.unreadyLabel());
        // The first kick, while the player is ready, only brings the peer a command 3 frame; after
        // fire again, the second kick shows the kicked message.
        peer.send(11, kick);
        peer.read(3);
        press(FIRE);
        peer.read(22);
        peer.send(11, kick);
        answer(Texts.kickedMessage());
        menu();
    }

    @Test
    public void statusSetsTheCharacterOfThatPlayerOnly() {
        PlayerInfo player = new PlayerInfo();
        player.id = 77;
        GameCanvas.roomScreen.players.addElement(player);
        GameActions.setCharacter(77, (byte)3);
        GameActions.setCharacter(77, (byte)6);
        // A status for an id not in the room must leave player 77 as it was.
        GameActions.setCharacter(78, (byte)1);
        // The player is taken out first so the shared room screen is left empty for later tests.
        GameCanvas.roomScreen.players.removeAllElements();
        assertSame(player.equipment[3], player.equipData);
    }

    @Test
    public void rankingSearchAddInviteAndClose() throws IOException {
        peer = new Peer();
        enter(0, 4);
        MemberListScreen list = GameCanvas.playerListScreen;
        waitUntil(list, Texts.hintLine1());
        pick(0, 0);
        type("nobody");
        answer(Texts.nobodyFound());
        pick(0, 0);
        type(me);
        answer(Texts.requestFailed());
        pick(0, 0);
        type(peer.name);
        waitUntil(list, peer.name);
        assertEquals("the ranking again", 2, list.mode);
        assertTrue("online", ((PlayerInfo)list.members.elementAt(0)).ready);
        press(FIRE);
        // Fire on a listed member opens a menu of two items.
        assertEquals(2, GameCanvas.menu.items.size());
        press(RIGHT_SOFT);
        press(RIGHT_SOFT);
        pick(-1, 5, 0);
        waitUntil(list, peer.name);
        assertEquals("the friends", 3, list.mode);
        press(FIRE);
        answer(Texts.requestDuplicate());
        press(LEFT_SOFT);
        answer(Texts.inviteSentMessage());
        // The invitation reaches the peer under command 3.
        assertEquals(me + " mời bạn cùng chơi", peer.read(3).readUTF());
    }

    @Test
    public void onlineListScrollsAddsAndRemovesAFriend() throws IOException {
        peer = new Peer();
        Peer other = new Peer();
        enter(1);
        press(FIRE);
        MemberListScreen list = GameCanvas.playerListScreen;
        waitUntil(list, other.name);
        press(UP);
        assertEquals("up wraps", list.members.size() - 1, list.selectedIndex);
        press(DOWN);
        assertEquals(0, list.selectedIndex);
        pick(0, 0);
        answer(Texts.requestSucceeded());
        pick(0, 1);
        waitUntil(list, Texts.hintLine1());
        assertEquals(0, list.members.size());
        // leave() closes only peer, so this second connection is closed here.
        other.socket.close();
    }

    @Test
    public void upgradeInfoOptionsAndExitNo() {
        MatchMenu menu = enter(0, 5);
        waitForMessage("Phiên bản mới nhất là 2.1.1. Tải về?");
        press(RIGHT_SOFT);
        pick(1);
        waitForScreen("the info", EquipScreen.class);
        menu.show();
        menu.showOptions();
        assertTrue(drawn(GameCanvas.morePanel).contains(Texts.mailLabel()));
        press(UP);
        press(FIRE);
        answer(Texts.helpText());
        assertSame(GameCanvas.morePanel, GameCanvas.currentDialog);
        pick(-1, -1, -1);
        assertEquals(Texts.exitQuestion(), GameCanvas.confirmDialog.getText());
        assertTrue(GameCanvas.confirmDialog.leftCommand.action instanceof DialogConfirmAction);
        press(RIGHT_SOFT);
        assertSame(menu, GameCanvas.currentScreen);
        assertNull(GameCanvas.currentDialog);
    }
}
