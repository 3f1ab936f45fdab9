package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A player: the local one in TerrainMidlet.playerInfo, and the players of rooms and lists.
 */
public final class PlayerInfo {
    /**
     * Ten entries, so indexes run 0 to 9.
     */
    public static String[] rankNames = { "Tân binh", "Binh nhì", "Binh nhất", "Hạ sĩ", "Trung sĩ", "Thượng sĩ", "Thiếu úy", "Trung úy", "Thượng úy", "Đại úy" };

    public int id;
    /**
     * Starts empty rather than null.
     */
    public String name = "";
    public short avatarId;
    public Image icon;
    public int level;
    public int expPercent;
    public int money;
    public byte characterId;
    /**
     * Five rows, one for each character, indexed by characterId.
     */
    public short[][] equipment = new short[5][5];
    public short[] equipData;
    public short[] abilities = new short[5];
    public short abilityPoints;
    public short[] stats = new short[5];
    public short[] maxValues = new short[5];
    public int bonus;
    public int bonusPercent;
    public int rankIndex;
    public boolean ready;
    public boolean selected;
    public int clanId;
    public byte clanPage;
    public int notifications;
    public int teamMateCount;

    /** Takes the equipment of the current character as the one drawn. */
    public final void refresh() {
        // Shares the row rather than copying it, so later changes to that row show here.
        // characterId must be 0 to 4.
        equipData = equipment[characterId];
    }
}
