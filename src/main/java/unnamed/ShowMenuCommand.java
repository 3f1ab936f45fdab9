package unnamed;

final class ShowMenuCommand implements Action {

    public final void perform() {
        NetworkClient.getInstance().sendCommand(8);

    }
}
