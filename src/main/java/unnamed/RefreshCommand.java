package unnamed;

final class RefreshCommand implements Action {

    private AbilityScreen screen;

    RefreshCommand(AbilityScreen abilityScreen) {
        
        screen = abilityScreen;
    }

    public final void perform() {
       screen.cancelAbilities();
       screen.resetAbilities();
    }
}
