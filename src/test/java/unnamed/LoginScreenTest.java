package unnamed;

import coreLG.GameCanvas;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Each test starts on the login form, with the name row selected and no dialog open.
 */
public class LoginScreenTest extends GameTest {
    private LoginScreen login;

    @Before
    public void reachForm() {
        login = GameCanvas.loginScreen;
        // An earlier test may have left the intro already over, so the key is pressed only while
        // it still runs.
        if (login.introActive) {
            press(RIGHT_SOFT);
            assertTrue("the right soft key speeds the intro up", login.skipIntro);
        }
        waitFor("the end of the intro", new Condition() {
            public boolean holds() {
                return !login.introActive;
            }
        });
        // The dialog is closed and the form put in front before the selection moves, so the
        // presses below reach the form.
        GameCanvas.closeDialog();
        GameCanvas.currentScreen = login;
        // Down wraps from the remember row to the name, so this loop ends within three presses.
        while (login.selectedIndex != 0) {
            press(DOWN);
        }
    }

    @Test
    public void startFillsTheFormFromTheSavedRecord() {
        assertSame(login, GameCanvas.currentScreen);
        assertSame(login.username.command, login.rightCommand);
        AvatarCache.saveText("caroun", "tester");
        AvatarCache.saveText("caropass", "secret");
        // A new screen reads the saved name and password when it is built.
        LoginScreen restarted = new LoginScreen();
        assertEquals("tester", restarted.username.getText());
        assertEquals("secret", restarted.password.getText());
    }

    @Test
    public void focusMovesAndPhoneKeysTypeIntoTheFocusedField() {
        login.username.setText("");
        login.password.setText("");
        // Two taps on 2 give its second letter, b; one tap on 3 gives d.
        tap('2', 2);
        tap('3', 1);
        assertEquals("bd", login.username.getText());
        press(DOWN);
        assertEquals(1, login.selectedIndex);
        assertTrue(login.password.focused);
        // Four taps on 9 give z, in the password field only.
        tap('9', 4);
        assertEquals("z", login.password.getText());
        assertEquals("bd", login.username.getText());
        press(DOWN);
        assertEquals(2, login.selectedIndex);
        assertFalse(login.password.focused);
        press(DOWN);
        assertEquals("down wraps to the name", 0, login.selectedIndex);
        press(UP);
        assertEquals("up wraps to the remember row", 2, login.selectedIndex);
        // Left soft on the remember row flips the flag between 0 and 1 and saves it as the byte
        // "remember".
        int flag = LoginScreen.rememberFlag;
        press(LEFT_SOFT);
        assertEquals(1 - flag, LoginScreen.rememberFlag);
        assertEquals(1 - flag, AvatarCache.readByte("remember"));
        press(LEFT_SOFT);
        assertEquals(flag, AvatarCache.readByte("remember"));
    }

    @Test
    public void emptyNameAndEmptyPasswordAreCheckedBeforeLogin() {
        login.username.setText("");
        press(LEFT_SOFT);
        assertSame(GameCanvas.messageDialog, GameCanvas.currentDialog);
        assertEquals(Texts.loginEmptyNameText(), GameCanvas.messageDialog.getText());
        press(FIRE);
        assertNull(GameCanvas.currentDialog);
        login.username.setText("abc");
        login.password.setText("");
        press(LEFT_SOFT);
        assertEquals(Texts.loginEmptyPasswordText(), GameCanvas.messageDialog.getText());
        press(FIRE);
        assertNull(GameCanvas.currentDialog);
        assertEquals(1, login.selectedIndex);
        assertTrue(login.password.focused);
        assertSame(login.password.command, login.rightCommand);
    }

    @Test
    public void soundVolumeIsSetFromTheMenuInStepsOfTen() {
        // Fire opens the menu, and its third row opens the settings.
        press(FIRE);
        assertTrue(GameCanvas.menu.visible);
        press(DOWN);
        press(DOWN);
        press(FIRE);
        assertTrue(login.settingsActive);
        // The volume is set directly so the limits are reached in few presses: two rights from 90
        // stop at 100, and two lefts from 10 stop at 0.
        LoginScreen.soundVolume = 90;
        press(RIGHT);
        press(RIGHT);
        assertEquals(100, LoginScreen.soundVolume);
        press(LEFT);
        assertEquals(90, LoginScreen.soundVolume);
        LoginScreen.soundVolume = 10;
        press(LEFT);
        press(LEFT);
        assertEquals(0, LoginScreen.soundVolume);
        press(RIGHT);
        press(LEFT_SOFT);
        assertFalse(login.settingsActive);
        assertEquals(10, AvatarCache.readByte("sound"));
        assertSame(login.username.command, login.rightCommand);
    }

    @Test
    public void recordHelpersReadAndWriteTheRecordStore() {
        // Missing keys read as an empty text and as zero rather than failing.
        assertEquals("", AvatarCache.readText("missing-text"));
        assertEquals(0, AvatarCache.readByte("missing-byte"));
        AvatarCache.saveText("note", "xin chào");
        assertEquals("xin chào", AvatarCache.readText("note"));
        AvatarCache.saveByte("level", 200);
        // A byte is stored signed: 200 reads back as 200 - 256 = -56.
        assertEquals(-56, AvatarCache.readByte("level"));
        AvatarCache.saveByte("level", 7);
        assertEquals(7, AvatarCache.readByte("level"));
    }
}
