package unnamed;

/**
 * Resets the owning scoreboard when the command fires.
 */
final class BaResetAction implements Action {
    private ScoreBoard owner;

    BaResetAction(ScoreBoard owner) {
        this.owner = owner;
    }

    public final void perform() {
        this.owner.reset();
    }
}
