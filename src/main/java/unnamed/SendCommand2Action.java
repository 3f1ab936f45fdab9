package unnamed;

final class SendCommand2Action implements Action {
   public final void perform() {
      // Sends command 2 and changes no local state.
      NetworkClient.getInstance().sendCommand(2);
   }
}
