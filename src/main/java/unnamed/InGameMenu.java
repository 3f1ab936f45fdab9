package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The battle's menu, a dialog while the battle stands still: go on, skip the turn or leave the
 * battle. Up and down choose, fire runs the entry.
 */
public final class InGameMenu extends PopupScreen {
    private final Command[] entries;
    private int selected;

    public InGameMenu() {
        title = Texts.gameMenuTitle();
        entries = new Command[] { new Command(Texts.resumeLabel(), new ResumeGameAction(this)), new Command(Texts.skipTurnLabel(), new SkipTurnAction()), new Command(Texts.leaveBattleLabel(), new LeaveBattleAction()) };
        rightCommand = new Command(Texts.closeLabel(), new ResumeGameAction(this));
        commandCount = 3;
        width = 140;
        // Two lines beyond the entries plus 6 px. With lineHeight 16 that is 16 * 5 + 6 = 86.
        height = lineHeight * (entries.length + 2) + 6;
        x = (GameCanvas.screenWidth - width) / 2;
        y = (GameCanvas.screenHeight - height) / 2;
    }

    public final void onEnter() {
        // The battle stays still until resume is called. The cursor always reopens on the first
        // entry.
        GameState.paused = true;
        selected = 0;
    }

    /**
     * The menu closes before the entry runs. Skipping the turn is only taken on the player's turn.
     */
    public final void handleInput() {
        if (GameCanvas.keyPressed[2] || GameCanvas.keyPressed[8]) {
            // Key 2 adds length - 1 instead of subtracting 1, so the sum stays non-negative for %.
            // From entry 0 it wraps to entry 2.
            selected = (selected + (GameCanvas.keyPressed[2] ? entries.length - 1 : 1)) % entries.length;
            clearKeys();
        } else if (GameCanvas.keyPressed[5]) {
            clearKeys();
            // Entry 1 skips the turn. Off the player's turn the fire press is swallowed and the
            // menu stays open.
            if (selected != 1 || UnitManager.isMyTurn()) {
                GameState.resume();
                GameCanvas.closeDialog();
                entries[selected].action.perform();
            }
        } else {
            super.handleInput();
        }
    }

    public final void paint(Graphics g) {
        super.paint(g);
        for (int i = 0; i < entries.length; i++) {
            // The rows start one line below the top, under the title.
            int rowY = y + lineHeight + 2 + i * lineHeight;
            if (i == selected) {
                g.setColor(16765440);
                g.fillRect(x, rowY, width, lineHeight);
            }
            Fonts.normalFont.drawString(g, entries[i].label, x + width / 2, rowY + 2, 2);
        }
        paintCommands(g);
    }
}
