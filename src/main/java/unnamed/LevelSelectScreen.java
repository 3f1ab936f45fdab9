/*
 * Lists the levels the server sends, grouped under one header row per slot. onEnter requests the
 * list and shows a waiting dialog. setEntries sorts the received ByteRecords by slot, inserts a
 * header with type -1 before each slot and orders records by type within it. handleInput moves the
 * selection past headers and sets targetScroll, which update eases toward. selectLevel sends the
 * chosen type, resets ScoreBoard and stores the slot in ImageAssets.currentLevel.
 */
package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LevelSelectScreen extends GameScreen {
    private int scroll;
    private int scrollVelocity;
    private int scrollDelta;
    private int targetScroll;

    private int maxScroll;
    public int selected;
    public Vector entries;
    /**
     * Indexed by slot to title each header row; it starts null, so it must be filled before paint
     * draws a header.
     */
    public static String[] levelNames = null;
    private static Image statusIcons;
    private static Image tileImage;
    private static Image levelIcons;

    public LevelSelectScreen() {
        this.leftCommand = new Command(Texts.optionsLabel(), new LevelOptionsAction(this));
        this.centerCommand = new Command(Texts.chooseLabel(), new LevelChooseAction(this));
        this.rightCommand = new Command(Texts.cancelLabel(), new LevelCancelAction());
        this.entries = new Vector();
    }

    /** The rooms are asked for each time the list opens. */
    public final void onEnter() {
        NetworkClient.getInstance().requestRoomList();
        GameCanvas.showWaiting(Texts.pleaseWait());
    }

    protected final void selectLevel() {
        // An empty list has nothing to choose.
        if (this.entries.isEmpty()) {
            return;
        }
        // selected may rest on a header, whose type -1 means there is nothing to send.
        byte type = ((ByteRecord)this.entries.elementAt(this.selected)).type;
        if (type == -1) {
            return;
        } else {
            NetworkClient.getInstance().selectLevel(type);
            GameCanvas.showWaiting(Texts.loadingText());
            ScoreBoard.score = 0;
            ScoreBoard.bonus = 0;
            ScoreBoard.combo = 0;
            // ImageAssets gets the record's slot, not its type.
            ImageAssets.currentLevel = ((ByteRecord)this.entries.elementAt(this.selected)).slot;
        }
    }

    public final void onHide() {
        super.onHide();
    }

    public final void paint(Graphics graphics) {
        drawBackground(graphics);
        ParallaxBackground.drawSky(graphics);

        for(int x = 0; x <= GameCanvas.screenWidth; x += 32) {
            graphics.drawImage(Icons.tile, x, GameCanvas.screenHeight - 62, 0);
        }

        graphics.translate(0, 5);
        // The clip leaves room for the soft-key bar, and screens narrower than 150 px get 10 px
        // more.
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight - 15 - lineHeight + (GameCanvas.screenWidth < 150 ? 10 : 0));
        graphics.translate(0, -this.scroll);
        int rowY = 0;

        for(int index = 0; index < this.entries.size(); ++index) {
            if (index == this.selected) {
                graphics.setColor(16767817);
                graphics.fillRect(1, rowY + 3, GameCanvas.screenWidth - 2, lineHeight);
            }

            ByteRecord record = (ByteRecord)this.entries.elementAt(index);
            if (record.type == -1) {
                // A header row fills the width with copies of tileImage and is lineHeight + 3
                // tall, 3 px taller than a level row.
                for(int tile = 0; tile <= GameCanvas.screenWidth / tileImage.getWidth(); ++tile) {
                    graphics.drawImage(tileImage, tile * tileImage.getWidth(), rowY + 2, 0);
                }

                Fonts.titleFont.drawString(graphics, levelNames[record.slot], 10, rowY + 3, 0);
                rowY += lineHeight + 3;
            } else {
                // levelIcons is a strip of 12x14 frames indexed by slot. statusIcons has 7x7
                // frames for state 0..2, and other states draw no icon.
                graphics.drawRegion(levelIcons, 0, 14 * record.slot, 12, 14, 0, 10, rowY + 6, 0);
                Fonts.boldFont.drawString(graphics, Texts.levelLabel() + " " + record.type, 30, rowY + 5, 0);
                if (record.state >= 0 && record.state <= 2) {
                    graphics.drawRegion(statusIcons, 0, record.state * 7, 7, 7, 0, GameCanvas.screenWidth - 20, rowY + 9, 0);
                }
                rowY += lineHeight;
            }
        }

        super.paint(graphics);
    }

    public final void handleInput() {
        super.handleInput();
        boolean moved = false;
        if (this.entries.isEmpty()) {
            return;
        }
        if (GameCanvas.keyPressed[8]) {
            GameCanvas.keyPressed[8] = false;
            ++this.selected;
            if (this.selected >= this.entries.size()) {
                // Wraps to 1, not 0, because setEntries always puts a header at index 0 of a
                // non-empty list.
                this.selected = 1;
            }

            // Step over a slot header
            if (((ByteRecord)this.entries.elementAt(this.selected)).type == -1) {
                ++this.selected;
            }

            if (this.selected >= this.entries.size()) {
                this.selected = 1;
            }

            moved = true;
        } else if (GameCanvas.keyPressed[2]) {
            GameCanvas.keyPressed[2] = false;
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.entries.size() - 1;
            }

            // From index 1, stepping up reaches the header at 0, steps to -1 and then wraps to the
            // last entry, which is always a record.
            if (((ByteRecord)this.entries.elementAt(this.selected)).type == -1) {
                --this.selected;
            }

            if (this.selected < 0) {
                this.selected = this.entries.size() - 1;
            }

            moved = true;
        }

        if (moved) {
            // Centres the selection. For example, selected 8, lineHeight 20 and screenHeight 240
            // give 160 - 185 / 2 = 68, which is then clamped to 0..maxScroll.
            this.targetScroll = this.selected * lineHeight - (GameCanvas.screenHeight - 35 - lineHeight) / 2;
            if (this.targetScroll > this.maxScroll) {
                this.targetScroll = this.maxScroll;
            }

            if (this.targetScroll < 0) {
                this.targetScroll = 0;
            }

            if (this.selected == this.entries.size() - 1 || this.selected == 0) {
                this.scroll = this.targetScroll;
            }
        }

    }

    // Eases the scroll position toward targetScroll.
    public final void updateScroll() {
        if (this.scroll != this.targetScroll) {
            // (target - scroll) << 2 is added to the velocity and shifted right by 4, so scroll
            // moves a quarter of the gap per frame while the low 4 bits carry over.
            this.scrollDelta = this.targetScroll - this.scroll << 2;
            this.scrollVelocity += this.scrollDelta;
            this.scroll += this.scrollVelocity >> 4;
            this.scrollVelocity &= 15;
        }

    }

    public final void update() {
        super.update();
        ParallaxBackground.updateClouds();
        this.updateScroll();
        // Once the gap has nearly closed, a scroll beyond 0 or maxScroll has its target pulled
        // back to that bound.
        if (Math.abs(this.targetScroll - this.scroll) < 15 && this.scroll < 0) {
            this.targetScroll = 0;
        }

        if (Math.abs(this.targetScroll - this.scroll) < 10 && this.scroll > this.maxScroll) {
            this.targetScroll = this.maxScroll;
        }

    }

    // Groups the records under one header per slot, ordered by type within a slot.
    public final void setEntries(Vector source) {
        this.entries = new Vector();
        // Starting at -1, the first record with slot 0 or more opens a header. Because source is
        // sorted by slot first, each slot gets exactly one header.
        byte lastSlot = -1;
        // Sorts the caller's Vector in place.
        sortEntries(source, 0, source.size() - 1);

        for(int index = 0; index < source.size(); ++index) {
            ByteRecord record = (ByteRecord)source.elementAt(index);
            byte slot = record.slot;
            if (lastSlot < slot) {
                this.entries.addElement(new ByteRecord(slot));
                lastSlot = slot;
            }

            int position;
            // Walks back from the end past records with a larger type and stops at a header, a
            // smaller type or index 0; the record goes just after that point. For example, with a
            // header followed by types 2 and 5, a type 3 stops at the 2 and is placed before the
            // 5.
            for(position = this.entries.size() - 1; position > 0 && ((ByteRecord)this.entries.elementAt(position)).type != -1 && ((ByteRecord)this.entries.elementAt(position)).type > record.type; --position) {
            }

            this.entries.insertElementAt(record, position + 1);
        }

        this.targetScroll = 0;
        this.scroll = 0;
        this.selected = 1;
        // List height minus screenHeight - 60, floored at 0 for short lists.
        this.maxScroll = this.entries.size() * lineHeight - (GameCanvas.screenHeight - 60);
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }

    }

    // Quicksort by slot.
    private static void sortEntries(Vector list, int low, int high) {
        // Partitions around the last element's slot, recurses into the left part and loops on the
        // right one. Records with equal slots come out in no fixed order, and setEntries then
        // orders them by type.
        while(high - low > 0) {
            byte pivot = ((ByteRecord)list.elementAt(high)).slot;
            int left = low - 1;
            int right = high;

            while(true) {
                ++left;
                if (((ByteRecord)list.elementAt(left)).slot >= pivot) {
                    while(right > 0) {
                        --right;
                        if (((ByteRecord)list.elementAt(right)).slot <= pivot) {
                            break;
                        }
                    }

                    // When the scans cross, the pivot is swapped into left, its final position,
                    // and the range left of it is sorted next.
                    if (left >= right) {
                        swapEntries(list, left, high);
                        sortEntries(list, low, left - 1);
                        low = left + 1;
                        break;
                    }

                    swapEntries(list, left, right);
                }
            }
        }

    }

    private static void swapEntries(Vector list, int first, int second) {
        Object element = list.elementAt(second);
        list.setElementAt(list.elementAt(first), second);
        list.setElementAt(element, first);
    }

    static void returnToMain() {
        NetworkClient.getInstance().leaveLevelSelect();
        GameCanvas.showWaiting(Texts.loadingText());
    }

    static {
        // The images are copied from GameWorld once, when the class loads, so GameWorld must hold
        // them before this class is first used.
        statusIcons = GameWorld.statusIcons;
        tileImage = GameWorld.headerTile;
        levelIcons = GameWorld.levelIcons;
    }
}
