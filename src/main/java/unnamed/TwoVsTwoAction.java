package unnamed;

/**
 * Holds no state: every run sends again, and nothing stops a repeated press.
 */
final class TwoVsTwoAction implements Action {
   public final void perform() {
      // Sends command 4 and changes no local state.
      NetworkClient.getInstance().sendCommand(4);
   }
}
