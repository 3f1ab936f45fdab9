/*
 * Holds a stat record: raw bytes, a type and five named stat values taken from a short array.
 */
package unnamed;

public final class PlayerStats {
    public byte[] data;
    public byte type;
    public short attack;
    public short defense;
    public short speed;
    public short luck;
    public short accuracy;
    private short[] stats = new short[5];

    public PlayerStats(byte[] data, byte type, short[] stats) {
        this.data = data;
        this.type = type;
        this.stats = stats;
        // The array order is attack, defense, accuracy, luck, speed, and it needs at least five
        // entries; the passed array itself is kept, not a copy.
        this.attack = this.stats[0];
        this.accuracy = this.stats[2];
        this.defense = this.stats[1];
        this.speed = this.stats[4];
        this.luck = this.stats[3];
    }
}
