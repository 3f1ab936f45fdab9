package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A team (clan) as the server lists it: a row of ClanScreen's list and the team its detail view
 * shows. The icon arrives later, on its own.
 */
public final class ListEntry {
    public int id;
    public String name = "";
    public String leader = "";
    public int level;
    public int levelPercent;
    public int funds;
    public String slogan = "";
    public int memberCount;
    public int maxMembers;
    public String foundedDate = "";
    public Image icon;
}
