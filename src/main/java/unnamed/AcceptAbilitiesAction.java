package unnamed;

/**
 * The command action that confirms the points set on the ability screen.
 */
final class AcceptAbilitiesAction implements Action {

    private AbilityScreen screen;

    AcceptAbilitiesAction(AbilityScreen abilityScreen) {
        screen = abilityScreen;
    }

    public final void perform() {
        screen.confirmAbilities();
    }
}
