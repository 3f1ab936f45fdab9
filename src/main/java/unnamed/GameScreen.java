package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every screen: the soft-key bar with its three commands, the lifecycle the frame loop
 * drives, and the drawing helpers the screens share.
 */
public class GameScreen {
    public static int lineHeight = 20;
    public static int topBarHeight = 21;
    public static int bottomBarHeight = 21;
    public static int headerHeight = 20;
    public static int screenWidth;
    public static int screenHeight;
    public static int viewWidth;
    public static int viewHeight;
    public static GameScreen currentPanel;

    public Command leftCommand;
    public Command centerCommand;
    public Command rightCommand;
    public GameScreen previous;
    public boolean ready;

    public void show() {
        GameCanvas.currentScreen = this;
        // After show, currentScreen and currentPanel always point to the same screen.
        currentPanel = this;
        onEnter();
    }

    public void show(GameScreen previous) {
        // previous is set before onEnter runs, so onEnter can read it.
        this.previous = previous;
        GameCanvas.currentScreen = this;
        currentPanel = this;
        onEnter(previous);
    }

    public void open(GameScreen previous) {
        show(previous);
    }

    public void onEnter() {
    }

    public void onEnter(GameScreen previous) {
        onEnter();
    }

    public void onHide() {
    }

    /** Goes back to the screen this one was opened from. */
    public void closePanel() {
        onHide();
        if (previous != null) {
            // Uses the no-argument show, so the earlier screen keeps its own previous.
            previous.show();
        }
    }

    public boolean isActive() {
        return GameCanvas.currentScreen == this;
    }

    /** A raw key code, for screens that type text. */
    public void onKeyInput(int keyCode) {
    }

    /** Runs the left, center and right commands on their keys or taps. */
    public void handleInput() {
        // At most one command runs per frame, checked left, then center, then right; keys are
        // cleared first so the action sees no old presses.
        if ((GameCanvas.keyPressed[12] || isCommandTapped((byte)0)) && leftCommand != null) {
            clearKeys();
            leftCommand.action.perform();
        } else if ((GameCanvas.keyPressed[5] || isCommandTapped((byte)2)) && centerCommand != null) {
            clearKeys();
            centerCommand.action.perform();
        } else if ((GameCanvas.keyPressed[13] || isCommandTapped((byte)1)) && rightCommand != null) {
            clearKeys();
            rightCommand.action.perform();
        }
    }

    public void update() {
    }

    public void paint(Graphics g) {
        // Undoes any translation and clip a screen left behind, so the bar is drawn in screen
        // coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        int y = GameCanvas.screenHeight - bottomBarHeight;
        g.setColor(1407674);
        g.fillRect(0, y, GameCanvas.screenWidth, bottomBarHeight);
        if (leftCommand != null) {
            Fonts.menuFont.drawString(g, leftCommand.label, 4, y + 3, 0);
        }
        if (centerCommand != null) {
            Fonts.menuFont.drawString(g, centerCommand.label, GameCanvas.halfWidth, y + 3, 2);
        }
        if (rightCommand != null) {
            Fonts.menuFont.drawString(g, rightCommand.label, GameCanvas.screenWidth - 4, y + 3, 1);
        }
    }

    public static void clearKeys() {
        for (int i = 0; i < GameCanvas.keyPressed.length; i++) {
            GameCanvas.keyPressed[i] = false;
        }
    }

    /** Ends a frame's pointer input, so one tap acts once. */
    public static void finishInput() {
        // Call once the frame's input is handled; isCommandTapped then answers false until the
        // next release.
        GameCanvas.pointerReleased = false;
    }

    /** Position 0 is the left soft key, 1 the right one, 2 the center. */
    public static boolean isCommandTapped(byte position) {
        if (!GameCanvas.pointerReleased) {
            return false;
        }
        int third = GameCanvas.screenWidth / 3;
        // The bar is split into thirds, left, center and right; a 240 px wide screen gives 80 px
        // each.
        int x = position == 0 ? 0 : position == 1 ? third * 2 : third;
        return GameCanvas.isPointerIn(x, GameCanvas.screenHeight - bottomBarHeight, third, bottomBarHeight);
    }

    public static void drawBackground(Graphics g) {
        g.setColor(6606845);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    /** Dims the screen behind a settings view or a dialog. */
    public static void drawShade(Graphics g) {
        g.setColor(1407674);
        // Every second row is drawn, so half of the picture shows through.
        for (int y = 0; y < GameCanvas.screenHeight; y += 2) {
            g.drawLine(0, y, GameCanvas.screenWidth, y);
        }
    }

    /** A framed panel whose top is at y, with a title bar; border is the frame's thickness. */
    public static void drawPanel(Graphics g, int y, int border, int height, String title) {
        int x = 10;
        int w = GameCanvas.screenWidth - 20;
        g.setColor(5215093);
        // The frame reaches border px beyond the panel on every side, so border 2 makes it 4 px
        // wider and taller.
        g.fillRect(x - border, y - border, w + 2 * border, height + 2 * border);
        g.setColor(5013428);
        g.fillRect(x, y, w, height);
        g.setColor(1407674);
        g.fillRect(x, y, w, topBarHeight);
        if (title != null) {
            Fonts.boldFont.drawString(g, title, GameCanvas.halfWidth, y + 3, 2);
        }
    }

    /** The mark that tells of unread notifications, at x on the soft-key bar. */
    public static void drawIndicator(Graphics g, int x) {
        g.setColor(16711680);
        // An 8 px dot sitting just above the soft-key bar.
        g.fillArc(x, GameCanvas.screenHeight - bottomBarHeight - 8, 8, 8, 0, 360);
    }
}
