package unnamed;

/**
 * Its only effect is the send in perform.
 */
final class OneVsOneAction implements Action {
   public final void perform() {
      // Sends command 2 and changes no local state.
      NetworkClient.getInstance().sendCommand(2);
   }
}
