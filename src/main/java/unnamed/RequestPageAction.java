package unnamed;

/**
 * Sends the request matching the screen's mode, then shows the waiting text.
 */
final class RequestPageAction implements Action {
   private MemberListScreen screen;

   RequestPageAction(MemberListScreen screen) {
      this.screen = screen;
   }

   public final void perform() {
      if (screen.mode == 3) {
         // Mode 3 leaves the page out.
         NetworkClient.getInstance().sendRequest(true, -1);
         coreLG.GameCanvas.showWaiting(Texts.waitingText());
      } else if (screen.mode == 5) {
         // page is narrowed to a byte here, unlike the index sent in the default branch.
         NetworkClient.getInstance().requestTeamMembers((byte)screen.page, coreLG.GameCanvas.teamScreen.selectedTeam.id);
         coreLG.GameCanvas.showWaiting(Texts.waitingText());
      } else {
         // Every other mode asks for that page of online players.
         NetworkClient.getInstance().requestOnlinePlayers(screen.page);
         coreLG.GameCanvas.showWaiting(Texts.waitingText());
      }
   }
}
