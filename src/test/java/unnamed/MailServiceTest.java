package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.microemu.app.ui.MessageListener;

import stubs.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MailServiceTest extends GameTest {
    /**
     * Numbers each new account, so every test plays as a player the server has not seen.
     */
    static int count;
    /** What MicroEmulator was asked to show: platformRequest shows the link it is asked to open. */
    static final Vector shown = new Vector();

    static {
        // The list is never cleared, so it gathers every message shown during the run.
        org.microemu.app.ui.Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable error) {
                shown.addElement(text);
            }
        });
    }

    @After
    public void leave() {
        // An answer keeps the player busy while the mailbox is open; the next test's player is not.
        GameCanvas.busyCount = 0;
        backToLogin();
    }

    static String player() {
        server.addAccount("mail" + ++count, "x");
        return "mail" + count;
    }

    /** Logs in and opens the mailbox from the menu's "THÊM" box, the row up from the first. */
    static ItemMenuScreen open(String name) {
        logIn(name, "x");
        waitForScreen("the main menu", MatchMenu.class);
        // The pauses let each panel come in before its keys are pressed.
        sleep(300);
        press(UP);
        return openMailbox();
    }

    static ItemMenuScreen openMailbox() {
        sleep(300);
        press(FIRE);
        sleep(300);
        press(DOWN);
        press(FIRE);
        waitForScreen("the mailbox", ItemMenuScreen.class);
        return GameCanvas.mailbox;
    }

    /** The mailbox's menu: 0 remove, 1 view, 2 refresh, 3 answer. */
    static void menu(int row, final int mails) {
        press(LEFT_SOFT);
        // This waits for the list to reach the given size, so a row that reloads the mailbox
        // returns only once the server's answer is in.
        pick(row);
        waitFor(mails + " mails", new Condition() {
            public boolean holds() {
                return GameCanvas.mailbox.items.size() == mails;
            }
        });
    }

    /** Moves down (up if less than 0) that many rows, then fire. */
    static void pick(int rows) {
        // Zero rows only fires on the current row.
        for (int i = 0; i < Math.abs(rows); i++) {
            press(rows < 0 ? UP : DOWN);
        }
        press(FIRE);
    }

    static void type(String text) {
        GameCanvas.inputDialog.textField.setText(text);
        press(LEFT_SOFT);
    }

    /** A new player answers Admin's first mail, and the service list comes. */
    static void services() {
        open(player());
        // Refresh lists the one mail; the two fires and the typed "a" then answer it.
        menu(2, 1);
        pick(0);
        pick(0);
        type("a");
        waitForScreen("the service list", ServiceListScreen.class);
    }

    static void opened(final String url) {
        waitFor(url, new Condition() {
            public boolean holds() {
                // Both must hold: the link was shown and no dialog is left over the screen.
                return shown.contains("MIDlet requests that the device handle the following URL: " + url) && GameCanvas.currentDialog == null;
            }
        });
    }

    @Test
    public void mailArrivingOutsideTheMailboxIsCountedUntilItIsOpened() {
        services();
        // The mail this brings arrives while the service list, not the mailbox, is showing.
        pick(-2);
        waitFor("the count", new Condition() {
            public boolean holds() {
                return TerrainMidlet.playerInfo.notifications == 1;
            }
        });
        assertTrue(GameCanvas.overlays.contains(GameCanvas.notifier));
        press(FIRE);
        press(RIGHT_SOFT);
        waitForScreen("the main menu", MatchMenu.class);
        ItemMenuScreen box = openMailbox();
        // Opening the mailbox resets the count and removes the notifier overlay.
        assertEquals(0, TerrainMidlet.playerInfo.notifications);
        assertEquals(0, GameCanvas.overlays.size());
        assertEquals("Quà tặng", ((ListItem)box.items.elementAt(0)).title);
    }

    @Test
    public void mailIsListedViewedAnsweredRemovedRefreshedAndClosed() {
        String minh = "mail" + ++count;
        String lan = "mail" + ++count;
        // The mail is sent before lan logs in, so the first refresh lists it together with the
        // other mail.
        server.mail.send(server.addAccount(minh, "x"), server.addAccount(lan, "x"), "Hẹn gặp lúc 8 giờ");
        ItemMenuScreen box = open(lan);
        menu(2, 2);
        assertTrue(MenuRoomTest.drawn(box).contains("Thư của " + minh + "\nHẹn gặp lúc 8 giờ\n"));
        press(FIRE);
        assertEquals("Hẹn gặp lúc 8 giờ", GameCanvas.confirmDialog.getText());
        press(RIGHT_SOFT);
        assertNull(GameCanvas.currentDialog);
        pick(0);
        press(FIRE);
        press(LEFT_SOFT);
        // Left soft with an empty text keeps the input dialog open.
        assertSame("an empty answer sends nothing", GameCanvas.inputDialog, GameCanvas.currentDialog);
        type("Được");
        waitForMessage(Texts.requestSent());
        assertTrue(((ListItem)box.items.elementAt(0)).submitted);
        press(FIRE);
        // A second answer while the first still keeps the player busy gets the busy message.
        menu(3, 2);
        waitForMessage(Texts.busyText());
        press(FIRE);
        // Remove leaves one mail.
        menu(0, 1);
        menu(2, 2);
        press(RIGHT_SOFT);
        waitForScreen("the main menu", MatchMenu.class);
        box = open(minh);
        menu(2, 2);
        ListItem answer = (ListItem)box.items.elementAt(0);
        // The answer reaches minh as a mail from lan carrying the typed text.
        assertEquals(lan + " Được", answer.name + " " + answer.description);
    }

    @Test
    public void serviceListOpensLinksTakesCardsAsksTheRestByIdWrapsAndCloses() {
        services();
        String name = TerrainMidlet.playerInfo.name;
        pick(0);
        waitForMessage(Texts.openLinkText());
        press(FIRE);
        opened("http://127.0.0.1/army?u=" + name);
        pick(1);
        press(LEFT_SOFT);
        waitForMessage(Texts.enterFirstValue());
        press(FIRE);
        assertSame(GameCanvas.inputDialog, GameCanvas.currentDialog);
        type("123");
        press(LEFT_SOFT);
        waitForMessage(Texts.enterSecondValue());
        press(FIRE);
        type("456");
        // The server's answer quotes both typed values back.
        waitForMessage("Thẻ VIETTEL số seri 123 mã 456 không đúng");
        press(FIRE);
        // The gift is checked on the mailbox size, while the please-wait message is still showing.
        pick(-3);
        waitFor("the gift", new Condition() {
            public boolean holds() {
                return GameCanvas.mailbox.items.size() == 2;
            }
        });
        assertEquals(Texts.pleaseWaitText(), GameCanvas.messageDialog.getText());
        press(FIRE);
        pick(2);
        waitForMessage(Texts.openLinkText());
        press(FIRE);
        press(RIGHT_SOFT);
        waitForScreen("the main menu", MatchMenu.class);
    }

    @Test
    public void linkDownloadNoticeAndStoreOffersDoWhatTheirButtonsSay() {
        services();
        String name = TerrainMidlet.playerInfo.name;
        pick(4);
        waitForScreen("the notice", NoticeScreen.class);
        // Line breaks become spaces because the notice wraps its text.
        assertTrue(MenuRoomTest.drawn(GameCanvas.noticeScreen).replace('\n', ' ').contains("Chào " + name + ", hộp thư của bạn có 1 thư."));
        press(RIGHT_SOFT);
        waitForScreen("the service list", ServiceListScreen.class);
        pick(1);
        waitForMessage("Diễn đàn: mở trang này?");
        press(LEFT_SOFT);
        assertEquals(Texts.linkTitle(), GameCanvas.messageDialog.getText());
        // Right soft on the link title declines, so that link must not have been opened.
        press(RIGHT_SOFT);
        assertFalse(shown.contains("MIDlet requests that the device handle the following URL: http://127.0.0.1/5?u=" + name));
        pick(0);
        waitForMessage("Diễn đàn: mở trang này?");
        press(LEFT_SOFT);
        press(LEFT_SOFT);
        opened("http://127.0.0.1/5?u=" + name);
        pick(1);
        waitForMessage("Cập nhật: mở trang này?");
        press(LEFT_SOFT);
        opened("http://127.0.0.1/6?u=" + name);
        pick(2);
        waitForMessage("Có bản mới, tải về?");
        press(LEFT_SOFT);
        opened("http://127.0.0.1/army.jad");
        pick(4);
        waitForMessage(Texts.storeMessage());
        press(FIRE);
        waitForMessage(Texts.openStorePrompt());
        press(FIRE);
        opened("http://127.0.0.1/store");
        assertSame(GameCanvas.serviceListScreen, GameCanvas.currentScreen);
        pick(-5);
        waitForMessage("Trang web: mở trang này?");
        press(LEFT_SOFT);
        opened("http://127.0.0.1/7?u=" + name);
        waitForScreen("the main menu", MatchMenu.class);
    }

    @Test
    public void smsOffersFailOnThisHostAndShowTheFailure() {
        services();
        pick(9);
        waitForMessage(Texts.smsFailedText());
        press(FIRE);
        pick(1);
        waitForMessage(Texts.optionsText());
    }
}
