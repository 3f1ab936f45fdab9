package unnamed;

/**
 * Steps back from the last field of the team form to the second one.
 */
final class CardBackAction implements Action {
    private SubmitCodeAction step;

    CardBackAction(SubmitCodeAction step) {
        this.step = step;
    }

    public final void perform() {
        step.form.askSecond(step);
    }
}
