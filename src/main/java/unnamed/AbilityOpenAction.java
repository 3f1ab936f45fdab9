package unnamed;

/**
 * Shows the ability points over the equipment screen.
 */
final class AbilityOpenAction implements Action {
    /**
     * The equipment screen that the ability screen is opened over.
     */
    private EquipScreen screen;

    AbilityOpenAction(EquipScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        coreLG.GameCanvas.abilityScreen.show(screen);
    }
}
