package unnamed;

/**
 * Resets the owning scoreboard when the command fires.
 */
final class ScoreBoardReplayAction implements Action {
    private ScoreBoard owner;

    ScoreBoardReplayAction(ScoreBoard owner) {
        this.owner = owner;
    }

    public final void perform() {
        // Also sends the request for the level again.
        this.owner.reset();
    }
}
