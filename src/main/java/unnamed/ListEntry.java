package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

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

    /** A team as the server writes it in its team messages. */
    static ListEntry read(DataInputStream in) throws IOException {
        ListEntry team = new ListEntry();
        team.id = in.readInt();
        team.name = in.readUTF();
        team.leader = in.readUTF();
        team.level = in.readInt();
        team.levelPercent = in.readByte();
        team.funds = in.readInt();
        team.slogan = in.readUTF();
        team.memberCount = in.readByte();
        team.maxMembers = in.readByte();
        team.foundedDate = in.readUTF();
        return team;
    }
}
