package unnamed;

/**
 * One kind of battle item. quantity is how many the player owns (unless unlimited); at most
 * maxEquipped slots may hold it, and equippedCount is how many do (see ItemTypes.refresh). A
 * passive type works without a slot and cannot be put into one.
 */
public final class ItemType {
    public int id;
    public String name;
    public boolean isPassive;
    public boolean unlimited;
    public int quantity;
    public int maxEquipped;
    public int equippedCount;

    /**
     * equippedCount stays 0 until ItemTypes.refresh counts it.
     */
    public ItemType(int id, String name, boolean isPassive, boolean unlimited, int quantity, int maxEquipped) {
        this.id = id;
        this.name = name;
        this.isPassive = isPassive;
        this.unlimited = unlimited;
        this.quantity = quantity;
        this.maxEquipped = maxEquipped;
    }
}
