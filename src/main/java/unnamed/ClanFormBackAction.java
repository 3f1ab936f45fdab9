package unnamed;

/**
 * Steps back from the last field of the team form to the second one.
 */
final class ClanFormBackAction implements Action {
    private ClanSloganAction step;

    ClanFormBackAction(ClanSloganAction step) {
        this.step = step;
    }

    public final void perform() {
        // The second prompt reopens with the same step, so the stored name stays.
        step.form.askSecond(step);
    }
}
