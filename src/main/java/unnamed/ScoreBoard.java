package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The result of a training battle, shown over it when it is over: the score of the hits (each
 * hit's damage times the combo, the hitting shots in a row), the bonus for the kills, the combo
 * and the total.
 */
public final class ScoreBoard extends PopupScreen {
    /**
     * Static, so every board shows the same score, and reset clears it for all of them.
     */
    public static int score;
    public static int bonus;
    public static int combo;

    public ScoreBoard() {
        title = Texts.resultTitle();
        width = 150;
        // Six lines hold the title bar and four rows, plus 10 pixels of padding.
        height = lineHeight * 6 + 10;
        // Centred on screen: a width of 240 gives x 45.
        x = (GameCanvas.screenWidth - width) / 2;
        y = (GameCanvas.screenHeight - height) / 2;
        leftCommand = new Command(Texts.replayLabel(), new ScoreBoardReplayAction(this));
        rightCommand = new Command("OK", new ScoreBoardLeaveAction(this));
        commandCount = 3;
    }

    /**
     * Closes the board and leaves the battle.
     */
    static void apply(ScoreBoard board) {
        // The board is closed only if it is the current dialog, so another dialog shown over it
        // stays open.
        if (GameCanvas.currentDialog == board) {
            GameCanvas.closeDialog();
        }
        new LeaveBattleAction().perform();
    }

    /**
     * Clears the score and asks the server for the same level again.
     */
    public final void reset() {
        score = 0;
        bonus = 0;
        combo = 0;
        // The same level again, taken from ImageAssets.currentLevel.
        NetworkClient.getInstance().requestTraining(ImageAssets.currentLevel);
        GameCanvas.showWaiting(Texts.pleaseWait());
    }

    public final void paint(Graphics g) {
        super.paint(g);
        // The total is score plus bonus; the combo is shown but not added.
        String[] rows = { Texts.scoreLabel() + ": " + score, Texts.bonusLabel() + ": " + bonus, Texts.comboLabel() + ": " + combo, Texts.totalLabel() + ": " + (score + bonus) };
        for (int i = 0; i < rows.length; i++) {
            Fonts.normalFont.drawString(g, rows[i], x + 10, y + lineHeight + 4 + i * lineHeight, 0);
        }
        // Commands are drawn last, over the rows.
        paintCommands(g);
    }
}
