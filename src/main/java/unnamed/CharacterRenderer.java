package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a character as the pieces of equipment it wears, one slot after the other.
 */
public final class CharacterRenderer {
    /**
     * equipment holds the ids of the worn pieces, one a slot. A piece that is not in the chest
     * (EquipScreen.allItems), or is not made for this character, is left out. frame is the
     * animation frame, 0 to 5; transform 0 faces right and 2 left.
     */
    public static void draw(int characterId, int frame, int x, int y, int transform, short[] equipment, Graphics g) {
        if (equipment == null) {
            // Null equipment draws nothing.
            return;
        }
        // Slots draw in order, so a later slot covers an earlier one.
        for (int i = 0; i < equipment.length; i++) {
            HeroData piece = EquipScreen.findItem(equipment[i]);
            // The piece's image set must be loaded, or the piece is skipped.
            if (piece != null && piece.unitType == characterId && IconTable.unitImages[piece.unitType] != null) {
                piece.drawUnit(g, transform, frame, x, y);
            }
        }
    }
}
