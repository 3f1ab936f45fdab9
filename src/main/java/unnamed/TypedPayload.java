/*
 * Holds a type byte and a Vector of items; the constructor leaves items null.
 */
package unnamed;

import java.util.Vector;

public final class TypedPayload {

    public byte type;
    public Vector items;

    public TypedPayload(byte type) {
        this.type = type;
    }
}
