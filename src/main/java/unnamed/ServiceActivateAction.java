package unnamed;

/**
 * Runs the selected entry of the service list.
 */
final class ServiceActivateAction implements Action {
    private ServiceListScreen screen;

    ServiceActivateAction(ServiceListScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // The screen decides which entry is selected.
        screen.activate();
    }
}
