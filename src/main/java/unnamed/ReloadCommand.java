package unnamed;

final class ReloadCommand implements Action {

    private AbilityScreen screen;

    ReloadCommand(AbilityScreen abilityScreen) {
        screen = abilityScreen;
    }

    public final void perform() {
        screen.confirmAbilities();
    }
}
