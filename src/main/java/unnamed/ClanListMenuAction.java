package unnamed;

import java.util.Vector;

final class ClanListMenuAction
  implements Action
{
  final ClanScreen screen;
  
  ClanListMenuAction(ClanScreen screen)
  {
    this.screen = screen;
  }
  
  /**
   * If the cursor is outside the list, selectedTeam keeps the team it held before and the menu
   * still opens.
   */
  public final void perform()
  {
    // The entries act on the highlighted team.
    if (screen.selected >= 0 && screen.selected < screen.items.size())
      screen.selectedTeam = (ListEntry)screen.items.elementAt(screen.selected);
    // Opens a two-entry menu with leave team and join team.
    Vector commands = new Vector();
    // Both commands get this action, not a team, so they must find the team through the screen.
    Command leaveCommand = new Command(Texts.leaveTeamText(), new LeaveTeamAction(this));
    Command joinCommand = new Command(Texts.joinTeamText(), new JoinRequestAction(this));
    commands.addElement(leaveCommand);
    commands.addElement(joinCommand);
    coreLG.GameCanvas.menu.setItems(commands, 0);
  }
}
