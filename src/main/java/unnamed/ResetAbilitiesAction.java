package unnamed;

final class ResetAbilitiesAction implements Action {

    private AbilityScreen screen;

    ResetAbilitiesAction(AbilityScreen abilityScreen) {
        
        // The screen to cancel and reset.
        screen = abilityScreen;
    }

    public final void perform() {
       // Cancel runs first, then reset.
       screen.cancelAbilities();
       screen.resetAbilities();
    }
}
