package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The player's info: the character drawn with what it wears, its level and experience, and its
 * five equipment slots. Up and down pick a slot, left and right a piece among visibleItems (the
 * character's pieces in the chest for that slot, or all of them once the chest is open).
 * Equipping changes editedSlots; originalSlots keeps what was worn when the screen opened, so that
 * leaving can ask to save.
 */
public final class EquipScreen extends GameScreen {
    /** The equipment icons: 16x16 cells stacked in one 16-pixel-wide column. */
    public static Image iconImage = ImageLoader.load("/item/equip.png");
    /** The chest: every piece of equipment the player owns. */
    public static Vector allItems = new Vector();
    /**
     * Rebuilt by showItems; itemIndex indexes into this list.
     */
    public Vector visibleItems = new Vector();
    /** The piece worn in each slot as edited, -1 for none. */
    public short[] editedSlots = new short[5];
    /**
     * reset and sendEquipment make it equal to editedSlots; DiscardChangesAction copies it back.
     */
    public short[] originalSlots = new short[5];
    /**
     * Stays within 0 to 4 through the modulo in handleInput.
     */
    private int slotIndex;
    private int itemIndex;
    private boolean chestOpen;
    private Command abilityCommand;
    private Command equipCommand;

    public EquipScreen() {
        leftCommand = new Command("Menu", new InventoryMenuAction(this));
        rightCommand = new Command(Texts.closeText(), new UnsavedChangesAction(this));
        abilityCommand = new Command("Chỉ số", new AbilityOpenAction(this));
        equipCommand = new Command(Texts.equipLabel(), new EquipSelectedAction(this));
        // The center key starts on abilities; showItems switches it when the chest opens.
        centerCommand = abilityCommand;
    }

    /** The piece of the chest with this id, or null. */
    public static HeroData findItem(int id) {
        for (int i = 0; i < allItems.size(); i++) {
            HeroData item = (HeroData) allItems.elementAt(i);
            // A slot holding -1 finds no piece unless some piece has uid -1.
            if (item.uid == id) {
                return item;
            }
        }
        return null;
    }

    /** Takes what the character wears as both the edited and the original slots. */
    public final void reset() {
        PlayerInfo player = TerrainMidlet.playerInfo;
        for (int i = 0; i < 5; i++) {
            // Only the row for the current character is read.
            editedSlots[i] = player.equipment[player.characterId][i];
            originalSlots[i] = editedSlots[i];
        }
        // The bonuses grow with the player's stats, which may have changed since they were read.
        for (int i = 0; i < allItems.size(); i++) {
            ((HeroData) allItems.elementAt(i)).recalcBonus();
        }
        // Every reload goes back to the first slot and its pieces.
        slotIndex = 0;
        showItems(false);
    }

    /** Asks the server for the chest and what is worn; reset() takes them when they come. */
    public final void onEnter() {
        NetworkClient.getInstance().requestEquipment();
    }

    /** Lists the whole chest instead of the pieces for the current slot. */
    public final void openChest() {
        showItems(true);
    }

    private void showItems(boolean chest) {
        chestOpen = chest;
        // The list changes, so the cursor restarts at 0 to stay inside it.
        itemIndex = 0;
        visibleItems.removeAllElements();
        for (int i = 0; i < allItems.size(); i++) {
            HeroData item = (HeroData) allItems.elementAt(i);
            // Always only pieces of the current character; opening the chest drops the slot filter
            // but not this one.
            if (item.unitType == TerrainMidlet.playerInfo.characterId && (chest || item.slot == slotIndex)) {
                visibleItems.addElement(item);
            }
        }
        // Fire equips while the chest is open, and shows the abilities otherwise.
        centerCommand = chest ? equipCommand : abilityCommand;
    }

    /** Wears the piece under the cursor in its slot; it is sent on leaving. */
    public final void equipSelected() {
        // An empty list has no piece under the cursor.
        if (visibleItems.size() == 0) {
            return;
        }
        HeroData item = (HeroData) visibleItems.elementAt(itemIndex);
        // The piece goes into its own slot, not slotIndex, so from the open chest it can fill any
        // slot. The cast keeps the low 16 bits of uid.
        editedSlots[item.slot] = (short) item.uid;
    }

    /**
     * Sends the slots (message 102: the character id, then a piece id a slot, -1 for none), keeps
     * them as the character's equipment and leaves.
     */
    public final void sendEquipment() {
        PlayerInfo player = TerrainMidlet.playerInfo;
        Message message = new Message(102);
        try {
            // writeByte sends only the low 8 bits of characterId.
            message.writer().writeByte(player.characterId);
            for (int i = 0; i < 5; i++) {
                message.writer().writeShort(editedSlots[i]);
            }
        } catch (IOException e) {
        }
        NetworkClient.getInstance().connection.send(message);
        message.close();
        // The local equipment and originalSlots are updated after the send, so afterwards nothing
        // counts as unsaved.
        for (int i = 0; i < 5; i++) {
            player.equipment[player.characterId][i] = editedSlots[i];
            originalSlots[i] = editedSlots[i];
        }
        player.refresh();
        close();
    }

    /** Goes back to the screen this one was opened from. */
    public final void close() {
        // Any open dialog, such as the save question, closes before going back.
        GameCanvas.closeDialog();
        closePanel();
    }

    public final void handleInput() {
        if (GameCanvas.keyPressed[2] || GameCanvas.keyPressed[8]) {
            // Key 8 moves down a slot and key 2 up; adding 4 then taking mod 5 steps back without
            // going negative, so 0 becomes 4.
            slotIndex = (slotIndex + (GameCanvas.keyPressed[8] ? 1 : 4)) % 5;
            // Changing slot closes the chest and lists that slot's pieces.
            showItems(false);
        } else if ((GameCanvas.keyPressed[4] || GameCanvas.keyPressed[6]) && visibleItems.size() > 0) {
            // The same wrap for pieces: adding size - 1 steps back, so with 6 pieces index 0
            // becomes 5.
            itemIndex = (itemIndex + (GameCanvas.keyPressed[6] ? 1 : visibleItems.size() - 1)) % visibleItems.size();
        }
        // The arrow keys are cleared so one press moves once; the soft keys are left for
        // super.handleInput.
        GameCanvas.keyPressed[2] = false;
        GameCanvas.keyPressed[8] = false;
        GameCanvas.keyPressed[4] = false;
        GameCanvas.keyPressed[6] = false;
        super.handleInput();
    }

    public final void update() {
        Animations.cursorAnimation.update();
    }

    public final void paint(Graphics g) {
        PlayerInfo player = TerrainMidlet.playerInfo;
        drawBackground(g);
        int top = topBarHeight;
        drawPanel(g, top, 2, GameCanvas.usableHeight - 4, Texts.infoLabel());
        int y = top + topBarHeight + 6;
        // Frame 5 for 2 ticks out of every 5, frame 4 for the rest.
        int frame = GameCanvas.frameCount % 5 > 2 ? 5 : 4;
        // Drawn from editedSlots, so unsaved choices show at once.
        CharacterRenderer.draw(player.characterId, frame, 36, y + 40, 0, editedSlots, g);
        Fonts.boldFont.drawString(g, player.name, 66, y, 0);
        Fonts.smallFont.drawString(g, "Level: " + player.level, 66, y + 16, 0);
        AbilityScreen.drawBar(g, 66, y + 32);
        int slotsY = y + 50;
        for (int i = 0; i < 5; i++) {
            g.setColor(4156571);
            // Slot boxes are 18 px tall on a 20 px pitch.
            g.fillRect(16, slotsY + i * 20, 18, 18);
            HeroData worn = findItem(editedSlots[i]);
            if (worn != null) {
                worn.drawIcon(g, 17, slotsY + i * 20 + 1);
            }
        }
        int bob = Animations.cursorAnimation.offset();
        g.setColor(16777215);
        if (!chestOpen) {
            // The slot frame shows only while the chest is closed.
            g.drawRect(15, slotsY + slotIndex * 20 - 1, 19, 19);
        }
        // The pieces stand in a row beside the slot they are for, scrolled to keep the cursor in view.
        int rowY = slotsY + (chestOpen ? 0 : slotIndex * 20);
        // Number of 20 px cells that fit beside the slots; a 240 px wide screen gives 8.
        int fit = (GameCanvas.screenWidth - 64) / 20;
        // Past the first page, the cursor becomes the last visible cell: with fit 8 and itemIndex
        // 10, cells 3 to 10 show.
        int first = itemIndex < fit ? 0 : itemIndex - fit + 1;
        for (int i = first; i < visibleItems.size() && i < first + fit; i++) {
            int x = 44 + (i - first) * 20;
            HeroData item = (HeroData) visibleItems.elementAt(i);
            item.drawIcon(g, x + 1, rowY + 1);
            if (i == itemIndex) {
                g.setColor(16777215);
                // The frame widens by the cursor's bob on each side.
                g.drawRect(x - bob, rowY - bob, 17 + 2 * bob, 17 + 2 * bob);
            }
        }
        if (visibleItems.size() > 0) {
            HeroData item = (HeroData) visibleItems.elementAt(itemIndex);
            // The text starts below the five slot rows: 5 x 20 = 100 px plus a 4 px gap.
            int textY = slotsY + 104;
            // A piece without a name draws as empty text.
            Fonts.boldFont.drawString(g, item.name == null ? "" : item.name, 16, textY, 0);
            String[] lines = Fonts.smallFont.wrap(item.describeBonus(), GameCanvas.screenWidth - 36);
            for (int i = 0; i < lines.length; i++) {
                Fonts.smallFont.drawString(g, lines[i], 16, textY + 18 + i * 14, 0);
            }
        }
        // The soft-key bar is painted last, so it stays on top.
        super.paint(g);
    }
}
