package coreLG;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Action;
import unnamed.ClanScreen;
import unnamed.Command;
import unnamed.EquipScreen;
import unnamed.CloseDialogAction;
import unnamed.GameScreen;
import unnamed.InputDialog;
import unnamed.ItemMenuScreen;
import unnamed.ItemScreen;
import unnamed.LevelSelectScreen;
import unnamed.ListMenu;
import unnamed.LoginScreen;
import unnamed.MatchMenu;
import unnamed.MemberListScreen;
import unnamed.MessageDialog;
import unnamed.Notifier;
import unnamed.ScrollState;
import unnamed.ServiceListScreen;
import unnamed.SocketSession;
import unnamed.WaitingRoomScreen;

/**
 * The canvas: one frame loop that gives the keys to the current dialog, else the current screen,
 * updates it and paints the screen, the dialog and the popup menu. It also holds the screen
 * size, the key and pointer state, the dialogs and the screens.
 */
public final class GameCanvas extends Canvas implements Runnable {
    public static boolean running = true;
    public static int screenWidth;
    public static int screenHeight;
    public static int halfWidth;
    public static int halfHeight;
    public static int usableHeight;
    public static int viewHeight;
    public static int frameCount;
    /**
     * Indexed by keyIndex, 0 to 13. An entry stays true while the key is held, and the frame loop
     * may clear it a frame late.
     */
    public static boolean[] keyPressed = new boolean[14];
    /**
     * The frameCount at the moment each key went down. keyReleased compares it to the current
     * frame.
     */
    private static int[] pressFrame = new int[14];
    private static boolean[] releasePending = new boolean[14];
    public static boolean pointerDown;
    public static boolean pointerDragged;
    public static boolean pointerReleased;
    public static boolean touchMode;
    public static int pointerX;
    public static int pointerY;
    public static int pointerPressY;
    public static int busyCount;
    public static int teamFull;
    public static Image logoImage;
    private static Random randomizer = new Random();

    public static GameScreen currentScreen;
    public static GameScreen currentDialog;
    public static MessageDialog messageDialog;
    public static MessageDialog confirmDialog;
    public static InputDialog inputDialog;
    public static ListMenu menu = new ListMenu();
    public static Vector overlays = new Vector();
    public static ScrollState scroller = new ScrollState(0, 1);
    public static Vector selectedItems = new Vector();

    public static LoginScreen loginScreen;
    public static MatchMenu mainMenu;
    public static MemberListScreen playerListScreen;
    public static ClanScreen clanListScreen;
    public static ClanScreen teamScreen;
    public static ServiceListScreen serviceListScreen;
    public static ItemMenuScreen mailbox;
    public static WaitingRoomScreen roomScreen;
    public static LevelSelectScreen roomListScreen;
    public static ItemScreen itemScreen;
    public static EquipScreen equipScreen;
    /** The main menu's "THÊM" panel, its options too. */
    public static unnamed.MorePanel morePanel;
    public static unnamed.NoticeScreen clanInfoScreen;
    public static unnamed.AbilityScreen abilityScreen;
    public static unnamed.NoticeScreen noticeScreen;
    public static unnamed.Notifier notifier;
    public static unnamed.BattleScreen battleScreen;

    public GameCanvas() {
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        halfWidth = screenWidth / 2;
        halfHeight = screenHeight / 2;
        // The height left between the top bar and the bottom bar. The screens lay out their lists
        // in it.
        usableHeight = screenHeight - GameScreen.topBarHeight - GameScreen.bottomBarHeight;
        viewHeight = usableHeight;
        GameScreen.screenWidth = screenWidth;
        GameScreen.screenHeight = screenHeight;
        GameScreen.viewWidth = screenWidth;
        GameScreen.viewHeight = usableHeight;
        try {
            logoImage = Image.createImage("/gui/logo.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        messageDialog = new MessageDialog();
        confirmDialog = new MessageDialog();
        inputDialog = new InputDialog();
        loginScreen = new LoginScreen();
        playerListScreen = new MemberListScreen();
        clanListScreen = new ClanScreen(0);
        teamScreen = new ClanScreen(1);
        serviceListScreen = new ServiceListScreen();
        mailbox = new ItemMenuScreen();
        roomScreen = new WaitingRoomScreen();
        roomListScreen = new LevelSelectScreen();
        itemScreen = new ItemScreen();
        equipScreen = new EquipScreen();
        morePanel = new unnamed.MorePanel();
        clanInfoScreen = new unnamed.NoticeScreen(unnamed.Texts.clanInfoLabel());
        clanInfoScreen.setText(unnamed.Texts.clanInfoText());
        abilityScreen = new unnamed.AbilityScreen();
        noticeScreen = new unnamed.NoticeScreen(unnamed.Texts.noticeTitle());
        notifier = new unnamed.Notifier();
        battleScreen = new unnamed.BattleScreen();
        // The frame loop calls currentScreen without a null check, so a screen must be shown
        // before the thread starts.
        loginScreen.show();
    }

    public final void run() {
        while (running) {
            long start = System.currentTimeMillis();
            try {
                // Pending network work is handled first, on this thread, before input, in every
                // frame.
                SocketSession.getInstance().listener.handlePending();
                frameCount++;
                // Only one receiver gets input: the menu, else the dialog, else the screen. The
                // screen still updates under a dialog.
                if (menu.visible) {
                    menu.updateInput();
                } else if (currentDialog != null) {
                    currentDialog.handleInput();
                } else {
                    currentScreen.handleInput();
                }
                currentScreen.update();
                if (currentDialog != null) {
                    currentDialog.update();
                }
                GameScreen.finishInput();
                // A drag counts for one frame only.
                pointerDragged = false;
                for (int i = 0; i < releasePending.length; i++) {
                    // A release that came in the press frame clears only after a later frame.
                    // Example: pressed and released at frame 10, the key reads true in frame 11
                    // and is cleared at the end of frame 11.
                    if (releasePending[i] && frameCount > pressFrame[i]) {
                        releasePending[i] = false;
                        keyPressed[i] = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            repaint();
            serviceRepaints();
            // Frames aim at 60 ms, about 16 a second, and always sleep at least 5 ms. Example: a
            // 70 ms frame still sleeps 5 ms.
            long wait = 60 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(wait > 5 ? wait : 5);
            } catch (InterruptedException e) {
            }
        }
    }

    protected final void paint(Graphics g) {
        try {
            // Paint order: screen, dialog, notifiers, and the menu on top. overlays must hold only
            // Notifier objects.
            currentScreen.paint(g);
            if (currentDialog != null) {
                currentDialog.paint(g);
            }
            for (int i = 0; i < overlays.size(); i++) {
                ((Notifier)overlays.elementAt(i)).paint(g);
            }
            if (menu.visible) {
                menu.paint(g);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Maps a key code to the key indices the screens read: 2 up, 8 down, 4 left, 6 right, 5 fire, 12 and 13 the soft keys. */
    private int keyIndex(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            // Digits map to their own value, so 2, 8, 4, 6 and 5 double as directions.
            return keyCode - KEY_NUM0;
        }
        if (keyCode == KEY_STAR) {
            return 10;
        }
        if (keyCode == KEY_POUND) {
            return 11;
        }
        if (keyCode == -6) {
            return 12;
        }
        if (keyCode == -7) {
            return 13;
        }
        int action = 0;
        try {
            // A code the device does not know throws. It then gives index -1.
            action = getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
        }
        // Keys outside this table give -1. They reach the screens only as raw codes.
        return action == UP ? 2 : action == DOWN ? 8 : action == LEFT ? 4 : action == RIGHT ? 6 : action == FIRE ? 5 : -1;
    }

    public final void keyPressed(int keyCode) {
        int index = keyIndex(keyCode);
        if (index >= 0) {
            keyPressed[index] = true;
            pressFrame[index] = frameCount;
        }
        // A screen that types text reads the raw code, and may take the key for itself.
        (currentDialog != null ? currentDialog : currentScreen).onKeyInput(keyCode);
    }

    public final void keyReleased(int keyCode) {
        int index = keyIndex(keyCode);
        // A key let go before any frame read it still counts once.
        if (index >= 0 && pressFrame[index] == frameCount) {
            releasePending[index] = true;
        } else if (index >= 0) {
            keyPressed[index] = false;
        }
    }

    public final void pointerPressed(int x, int y) {
        // Once the pointer is used, touchMode stays set. Nothing here clears it.
        touchMode = true;
        pointerDown = true;
        pointerX = x;
        pointerY = y;
        pointerPressY = y;
    }

    public final void pointerDragged(int x, int y) {
        pointerDragged = true;
        pointerX = x;
        pointerY = y;
    }

    public final void pointerReleased(int x, int y) {
        pointerDown = false;
        pointerReleased = true;
        pointerX = x;
        pointerY = y;
    }

    public static boolean isPointerIn(int x, int y, int width, int height) {
        return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
    }

    /** A random number from min to max, both included. */
    public static int random(int min, int max) {
        // max must not be below min. Example: random(3, 5) gives 3, 4 or 5.
        return min + Math.abs(randomizer.nextInt()) % (max - min + 1);
    }

    /** A random number from 0 to bound - 1. */
    public static int randomInt(int bound) {
        // bound must be above 0. A bound of 0 throws ArithmeticException.
        return Math.abs(randomizer.nextInt()) % bound;
    }

    public static void closeDialog() {
        // Only the reference is dropped. The dialog objects are kept and reused.
        currentDialog = null;
    }

    public static void showMessage(String text) {
        showMessage(text, new CloseDialogAction());
    }

    /** A message whose OK runs action. */
    public static void showMessage(String text, Action action) {
        // There is only one message dialog, so a new message replaces the one on screen.
        messageDialog.show(text, null, new Command("OK", action), null);
        currentDialog = messageDialog;
    }

    /** A message with no buttons, while the player waits. */
    public static void showWaiting(String text) {
        messageDialog.show(text, null, null, null);
        currentDialog = messageDialog;
    }

    public static void showConfirm(String text, Action yes) {
        showConfirm(text, yes, new CloseDialogAction());
    }

    public static void showConfirm(String text, Action yes, Action no) {
        // Confirmations use their own dialog. Callers can tell it from a plain message by
        // comparing currentDialog.
        confirmDialog.show(text, yes, no, 0);
        currentDialog = confirmDialog;
    }

    public static void showMainMenu() {
        // Any open dialog closes first.
        closeDialog();
        mainMenu.show();
    }

    public static void goBack() {
        closeDialog();
        currentScreen.closePanel();
    }
}
