package unnamed;

/**
 * Hands its owner to ScoreBoard.apply when the command fires.
 */
final class BaAction implements Action {
    private ScoreBoard owner;

    BaAction(ScoreBoard owner) {
        this.owner = owner;
    }

    public final void perform() {
        ScoreBoard.apply(this.owner);
    }
}
