package unnamed;

final class SkipTurnAction implements Action {
   public final void perform() {
      // Sends command 100 and records the same action on the current unit.
      NetworkClient.getInstance().sendCommand(100);
      // currentIndex must index a unit. Its four fields record code 100 with a zero param and
      // value.
      UnitManager.units[UnitManager.currentIndex].hasActed = true;
      UnitManager.units[UnitManager.currentIndex].actionCode = 100;
      UnitManager.units[UnitManager.currentIndex].actionParam = 0;
      UnitManager.units[UnitManager.currentIndex].actionValue = 0;
   }
}
