package unnamed;

final class FourVsFourAction implements Action {

    public final void perform() {
        // Only sends command 8; no screen changes here.
        NetworkClient.getInstance().sendCommand(8);

    }
}
