package unnamed;

import java.util.Vector;

/**
 * The battle item types the server has described, in the order the item screen shows them.
 */
public final class ItemTypes {
    public static Vector types = new Vector();

    /** The type with this id, or null when there is none. */
    public static ItemType get(int id) {
        // This is a linear search. If ids repeat, the first match wins.
        for (int i = 0; i < types.size(); i++) {
            ItemType type = (ItemType) types.elementAt(i);
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }

    /** Counts, for each type, how many of the slots hold it. */
    public static void refresh(int[] slots) {
        // Every type is reset to 0 first, so a type no slot holds ends at 0. Closed slots (-1)
        // match no type unless some type has id -1.
        for (int i = 0; i < types.size(); i++) {
            ItemType type = (ItemType) types.elementAt(i);
            type.equippedCount = 0;
            for (int j = 0; j < slots.length; j++) {
                if (slots[j] == type.id) {
                    type.equippedCount++;
                }
            }
        }
    }
}
