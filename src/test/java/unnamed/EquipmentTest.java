package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.lang.reflect.Array;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

import stubs.Equipment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class EquipmentTest extends GameTest {
    /**
     * Each reopen gets a distinct mark, so a wait cannot pass on stale player data.
     */
    private static int marks;

    @After
    public void leave() {
        backToLogin();
    }

    /** Logs in a new player and opens the entry of the PLAY list that is this many rows down. */
    private static Equipment.Player open(String name, int rows) {
        Equipment.Player player = server.equipment.player(server.addAccount(name, "pw"));
        logIn(name, "pw");
        waitForScreen("the main menu", MatchMenu.class);
        sleep(400);
        press(FIRE);
        sleep(600);
        pressTimes(DOWN, rows);
        reopen(player);
        return player;
    }

    /** Opens the main menu's selected entry and waits for the player's data (its exp marks it). */
    private static void reopen(Equipment.Player player) {
        // The mark is written into the server's exp. The wait passes only when data with that mark
        // has arrived and the menu is gone.
        final int exp = player.exp = (byte) ++marks;
        waitForScreen("the main menu", MatchMenu.class);
        sleep(400);
        press(FIRE);
        waitFor("the player's data", new Condition() {
            public boolean holds() {
                return TerrainMidlet.playerInfo.expPercent == exp && !(GameCanvas.currentScreen instanceof MatchMenu);
            }
        });
        sleep(100);
    }

    private static void waitForValue(String what, final Object array, final int index, final int value) {
        waitFor(what, new Condition() {
            public boolean holds() {
                // Array.getInt widens byte, short and int elements alike, so one wait serves
                // slots, worn and abilities.
                return Array.getInt(array, index) == value;
            }
        });
    }

    private static void pressTimes(int key, int times) {
        for (int i = 0; i < times; i++) {
            press(key);
        }
    }

    private static void expectMessage(String text) {
        press(FIRE);
        waitForMessage(text);
        press(FIRE);
    }

    @Test
    public void battleItemsChooseASlotAndATypeThenBackOut() {
        Equipment.Player player = open("eqitems", 3);
        ItemScreen screen = GameCanvas.itemScreen;
        assertSame(screen, GameCanvas.currentScreen);
        // -1 marks an empty slot.
        assertArrayEquals(new int[] { 3, 3, 0, 1, -1, -1, -1, -1 }, screen.slots);
        pressTimes(RIGHT, 4);
        expectMessage(Texts.emptySlotText());
        pressTimes(LEFT, 4);
        press(FIRE);
        assertTrue(screen.selecting);
        pressTimes(RIGHT, 2);
        expectMessage(Texts.noItemLeftText());
        press(LEFT);
        // A second item of this type is refused with a message.
        expectMessage("Chỉ được mang 1 vật phẩm loại này");
        pressTimes(RIGHT, 3);
        press(FIRE);
        assertEquals(4, ItemScreen.cursor.typeId);
        assertTrue(screen.selecting);
        assertNull(GameCanvas.currentDialog);
        press(LEFT_SOFT);
        assertFalse(screen.selecting);
        press(FIRE);
        pressTimes(LEFT, 4);
        press(FIRE);
        assertFalse(screen.selecting);
        assertEquals(0, Inventory.slots[0]);
        waitForValue("the slots on the server", player.slots, 0, 0);
        press(FIRE);
        press(RIGHT_SOFT);
        assertTrue(GameCanvas.selectedItems.contains(ItemScreen.cursor));
        press(LEFT_SOFT);
        assertTrue(GameCanvas.selectedItems.isEmpty());
        assertFalse(screen.marking);
        press(LEFT_SOFT);
        assertEquals(0, ItemScreen.pageIndex);
        assertSame(screen, GameCanvas.currentScreen);
    }

    @Test
    public void equipmentIsDrawnDescribedEquippedAndSavedOnlyWhenAsked() {
        Equipment.Player player = open("eqgear", 6);
        EquipScreen screen = GameCanvas.equipScreen;
        assertArrayEquals(new short[] { 1, 3, -1, -1, -1 }, screen.editedSlots);
        // the character's helmets, not the other character's
        assertEquals(2, screen.visibleItems.size());
        HeroData gold = (HeroData) screen.visibleItems.elementAt(1);
        // The two life bonuses, +20 and +5%, sum to 25 in totalBonus[0].
        assertEquals("Sinh lực +20 Sinh lực +5% ", gold.describeBonus());
        assertEquals(25, gold.totalBonus[0]);
        // Painting into a 240x320 off-screen image checks that drawing the screen does not fail.
        screen.paint(Image.createImage(240, 320).getGraphics());
        press(RIGHT_SOFT);
        reopen(player);
        press(LEFT_SOFT);
        assertEquals(2, GameCanvas.menu.items.size());
        press(DOWN);
        press(FIRE);
        assertEquals(4, screen.visibleItems.size());
        press(RIGHT);
        press(FIRE);
        assertEquals(2, screen.editedSlots[0]);
        press(RIGHT_SOFT);
        assertSame(GameCanvas.confirmDialog, GameCanvas.currentDialog);
        press(FIRE);
        // The server changes only after the save is confirmed.
        waitForValue("the equipment on the server", player.worn, 0, 2);
        assertEquals(2, TerrainMidlet.playerInfo.equipment[0][0]);
        reopen(player);
        press(LEFT_SOFT);
        press(FIRE);
        assertEquals(1, screen.editedSlots[0]);
        press(RIGHT_SOFT);
        // Declining the save restores the edited slot to the worn 2 and leaves the server at 2.
        press(RIGHT_SOFT);
        waitForScreen("the main menu", MatchMenu.class);
        assertEquals(2, screen.editedSlots[0]);
        assertEquals(2, player.worn[0]);
    }

    @Test
    public void emptyChestShowsItsMessage() {
        Equipment.Player player = open("eqempty", 6);
        press(RIGHT_SOFT);
        // With the chest emptied on the server, the reopened menu has only one entry.
        player.chest.clear();
        reopen(player);
        press(LEFT_SOFT);
        assertEquals(1, GameCanvas.menu.items.size());
        expectMessage("Chưa có đồ trong rương");
    }

    @Test
    public void abilitiesRaiseAndLowerWithinThePointsAndAreKeptOnlyWhenConfirmed() {
        Equipment.Player player = open("eqpoints", 6);
        PlayerInfo me = TerrainMidlet.playerInfo;
        assertEquals(player.exp, me.expPercent);
        press(FIRE);
        assertSame(GameCanvas.abilityScreen, GameCanvas.currentDialog);
        press(LEFT);
        // Lowering at zero does nothing, so all 5 points remain.
        assertEquals(5, me.abilityPoints);
        pressTimes(RIGHT, 2);
        press(DOWN);
        press(RIGHT);
        pressTimes(LEFT, 2);
        press(UP);
        assertEquals(3, me.abilityPoints);
        assertEquals(0, GameCanvas.abilityScreen.pendingSpent[1]);
        // Cancelling gives back the points spent while editing.
        press(RIGHT_SOFT);
        assertEquals(5, me.abilityPoints);
        assertNull(GameCanvas.currentDialog);
        press(FIRE);
        pressTimes(RIGHT, 2);
        press(FIRE);
        assertSame(GameCanvas.confirmDialog, GameCanvas.currentDialog);
        press(RIGHT_SOFT);
        assertEquals(5, me.abilityPoints);
        press(FIRE);
        press(RIGHT);
        press(LEFT_SOFT);
        assertEquals(5, me.abilityPoints);
        press(FIRE);
        pressTimes(RIGHT, 2);
        press(FIRE);
        press(FIRE);
        assertEquals(2, me.abilities[0]);
        assertEquals(3, me.abilityPoints);
        waitForValue("the abilities on the server", player.abilities, 0, 2);
        // A confirmed change shows the same ability and points on both the client and the server.
        assertEquals(3, player.points);
        press(FIRE);
        press(LEFT);
        // A confirmed value cannot be lowered again, so no points come back.
        assertEquals(3, me.abilityPoints);
    }
}
