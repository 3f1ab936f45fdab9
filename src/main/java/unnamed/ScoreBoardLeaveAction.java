package unnamed;

/**
 * Hands its owner to ScoreBoard.apply when the command fires.
 */
final class ScoreBoardLeaveAction implements Action {
    private ScoreBoard owner;

    ScoreBoardLeaveAction(ScoreBoard owner) {
        this.owner = owner;
    }

    public final void perform() {
        // apply takes the board so it can check whether the board is still the current dialog.
        ScoreBoard.apply(this.owner);
    }
}
