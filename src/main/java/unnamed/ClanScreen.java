/*
 * Draws one of two views chosen by the constructor: mode 0 is a scrolling list of clans and mode 1
 * shows one clan's details. setTeams installs the list, asks the server for each clan's icon and
 * computes the scroll limit. handleInput moves the selection with wrap-around and sets
 * targetScroll, and update eases scroll toward it every frame. The selected row's name and captain
 * lines, and a long detail name, slide back and forth through scrollText using their own
 * ScrollState offsets. Mode 1 reads selectedTeam, so it must be set before onEnter and paint.
 */
package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ClanScreen extends GameScreen {

    /**
     * ListEntry objects in display order; mode 0's paint and handleInput dereference it, so
     * setTeams must run first.
     */
    Vector items;
    public int selected;

    public byte teamType;
    private int scroll;
    /**
     * Carry of the easing step in sixteenths of a pixel; updateScroll keeps only its low 4 bits
     * between frames.
     */
    private int scrollVelocity;
    private int scrollDelta;
    private int targetScroll;

    private int mode;

    /**
     * detailNameScroll drives mode 1's title; the other two drive the selected row and are reset
     * to 0 whenever the selection changes.
     */
    private ScrollState detailNameScroll = new ScrollState(0, 1);
    private ScrollState nameScroll = new ScrollState(0, 1);
    private ScrollState captainScroll = new ScrollState(0, 1);

    private int maxScroll;
    public ListEntry selectedTeam;

    public static boolean pendingRefresh;

    public static boolean pendingClose;

    public ClanScreen(int mode) {
        this.mode = mode;
    }

    public final void setTeams(byte teamType, Vector teams) {
        this.items = teams;
        this.teamType = teamType;
        // A new list starts at its top.
        this.selected = this.scroll = this.targetScroll = 0;

        for (int index = 0; index < this.items.size(); ++index) {
            ListEntry team = (ListEntry) this.items.elementAt(index);
            // One icon request per clan; paint draws team.icon only once it is non-null.
            NetworkClient.getInstance().requestClanIcon(team.id);
        }

        // Rows are 50 px tall, so maxScroll is the list height minus the visible band. For
        // example, 10 clans with screenHeight 320 and lineHeight 20 give 500 - (320 - 40 - 12) =
        // 232. A short list gives a negative value, which handleInput's clamps turn into 0.
        this.maxScroll = this.items.size() * 50 - (GameCanvas.screenHeight - (lineHeight << 1) - 12);
    }

    public final void paint(Graphics graphics) {
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        drawBackground(graphics);
        ParallaxBackground.drawSky(graphics);
        if (this.mode == 0) {
            Fonts.titleFont.drawString(graphics, "TOP ĐỘI", GameCanvas.screenWidth / 2, 3, 3);
            // Moves the origin below the title and then up by scroll, so rowY is measured in list
            // coordinates.
            graphics.translate(0, lineHeight + 5);
            graphics.translate(0, -this.scroll);
            int rowY = 0;

            for (int index = 0; index < this.items.size(); ++index) {
                // The clip's y is this.scroll because the origin was moved up by scroll; this
                // keeps the visible band fixed on screen.
                graphics.setClip(0, this.scroll, GameCanvas.screenWidth, GameCanvas.screenHeight - 2 * lineHeight - 5);
                if (index == this.selected) {
                    graphics.setColor(16765440);
                    graphics.fillRect(0, rowY, GameCanvas.screenWidth, 49);
                }

                ListEntry team = (ListEntry) this.items.elementAt(index);
                if (team.icon != null) {
                    graphics.drawImage(team.icon, 4, rowY + 1, 0);
                }

                int nameOffset = 0;
                int nameWidth = Fonts.smallFont.getWidth(team.name);
                int captainOffset = 0;
                int captainWidth = Fonts.smallFont.getWidth("Đội trưởng: " + team.leader);
                if (index == this.selected) {
                    // Only a line wider than its space scrolls, and the limit is the overflow in
                    // pixels. For example, a 150 px name on a 128 px screen gives 150 - 98 = 52,
                    // so its offset swings between about 5 and -52.
                    if (nameWidth > GameCanvas.screenWidth - 30) {
                        scrollText(this.nameScroll, nameWidth - (GameCanvas.screenWidth - 30));
                    }

                    nameOffset = this.nameScroll.offset;
                    if (captainWidth > GameCanvas.screenWidth - 20) {
                        scrollText(this.captainScroll, captainWidth - (GameCanvas.screenWidth - 20));
                    }

                    captainOffset = this.captainScroll.offset;
                }

                String nameText = team.name;
                String infoText = "Level: " + team.level + "+" + team.levelPercent + "%" + " .Tiền: " + team.funds + Texts.currencyUnit();
                String captainText = "Đội trưởng: " + team.leader;
                // Each line gets its own clip left edge, so the name scrolling from x = 20 is cut
                // off before the icon column.
                graphics.setClip(20, this.scroll, GameCanvas.screenWidth, GameCanvas.screenHeight - 2 * lineHeight - 5);
                Fonts.boldFont.drawString(graphics, nameText, nameOffset + 20, rowY, 0);
                graphics.setClip(5, this.scroll, GameCanvas.screenWidth, GameCanvas.screenHeight - 2 * lineHeight - 5);
                Fonts.smallFont.drawString(graphics, infoText, 7, rowY + 34, 0);
                graphics.setClip(0, this.scroll, GameCanvas.screenWidth, GameCanvas.screenHeight - 2 * lineHeight - 5);
                Fonts.smallFont.drawString(graphics, captainText, 7 + captainOffset, rowY + 17, 0);
                rowY += 50;
            }
        }

        if (this.mode == 1) {
            int nameWidth = Fonts.smallFont.getWidth(this.selectedTeam.name);
            if (nameWidth > GameCanvas.screenWidth - 20) {
                // A name wider than screenWidth - 20 scrolls from x = offset + 20 with the icon at
                // offset + 5. Shorter names are centred, with the icon placed left of half the
                // bold-text width.
                scrollText(this.detailNameScroll, nameWidth - (GameCanvas.screenWidth - 40));
            }

            int nameOffset = this.detailNameScroll.offset;
            if (nameWidth > GameCanvas.screenWidth - 20) {
                Fonts.boldFont.drawString(graphics, this.selectedTeam.name, nameOffset + 20, 15, 0);
            } else {
                Fonts.boldFont.drawString(graphics, this.selectedTeam.name, GameCanvas.screenWidth / 2 + 5, 15, 3);
            }

            if (this.selectedTeam.icon != null) {
                int boldNameWidth = Fonts.boldFont.getWidth(this.selectedTeam.name);
                if (nameWidth > GameCanvas.screenWidth - 20) {
                    graphics.drawImage(this.selectedTeam.icon, nameOffset + 5, 17, 0);
                } else {
                    graphics.drawImage(this.selectedTeam.icon, GameCanvas.screenWidth / 2 - boldNameWidth / 2 - 10, 17, 0);
                }
            }

            Fonts.boldFont.drawString(graphics, "( " + this.selectedTeam.slogan + " )", GameCanvas.screenWidth / 2, 35, 3);
            String membersText = "Thành viên: " + this.selectedTeam.memberCount + "/" + this.selectedTeam.maxMembers;
            String captainText = "Đội trưởng: " + this.selectedTeam.leader;
            String fundsText = "Ngân sách: " + this.selectedTeam.funds + Texts.currencyUnit();
            String levelText = "Level: " + this.selectedTeam.level + "+" + this.selectedTeam.levelPercent + "%";
            String foundedText = "Ngày thành lập: " + this.selectedTeam.foundedDate;
            Fonts.smallFont.drawString(graphics, membersText, GameCanvas.screenWidth / 2, 50, 3);
            Fonts.smallFont.drawString(graphics, captainText, GameCanvas.screenWidth / 2, 65, 3);
            Fonts.smallFont.drawString(graphics, fundsText, GameCanvas.screenWidth / 2, 80, 3);
            Fonts.smallFont.drawString(graphics, levelText, GameCanvas.screenWidth / 2, 95, 3);
            Fonts.smallFont.drawString(graphics, foundedText, GameCanvas.screenWidth / 2, 110, 3);
        }

        // Removes all translations so super.paint draws in screen coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        super.paint(graphics);
    }

    public final void onEnter(GameScreen previous) {
        super.onEnter(previous);
        if (this.mode == 0) {
            this.leftCommand = new Command(Texts.selectLabel(), new ClanSelectAction(this));
            this.rightCommand = new Command(Texts.backLabel(), new GoBackAction());
            this.centerCommand = new Command("Menu", new ClanListMenuAction(this));
        }

        if (this.mode == 1) {
            NetworkClient.getInstance().requestClanIcon(this.selectedTeam.id);
            this.centerCommand = new Command("Menu", new ClanDetailMenuAction(this));
            this.rightCommand = new Command(Texts.backLabel(), new GoBackAction());
        }

    }

    public final void handleInput() {
        super.handleInput();
        boolean moved = false;
        // Only list mode reacts to keys, and lists with 0 or 1 rows have nowhere to move.
        if (this.mode != 0) {
            return;
        } else if (this.items.size() <= 1) {
            return;
        } else {
            // keyPressed[8] moves down and keyPressed[2] up; each flag is cleared so one press
            // moves exactly one row.
            if (GameCanvas.keyPressed[8]) {
                GameCanvas.keyPressed[8] = false;
                ++this.selected;
                if (this.selected == this.items.size()) {
                    this.selected = 0;
                }

                moved = true;
                this.nameScroll.offset = 0;
                this.captainScroll.offset = 0;
            } else if (GameCanvas.keyPressed[2]) {
                GameCanvas.keyPressed[2] = false;
                --this.selected;
                if (this.selected < 0) {
                    this.selected = this.items.size() - 1;
                }

                moved = true;
                this.nameScroll.offset = 0;
                this.captainScroll.offset = 0;
            }

            if (moved) {
                // Puts the selected row near the bottom of the view. For example, selected 6,
                // viewHeight 280 and lineHeight 20 give 300 - 240 = 60, which is then clamped to
                // 0..maxScroll.
                this.targetScroll = this.selected * 50 - (GameCanvas.viewHeight - 2 * lineHeight);
                if (this.targetScroll > this.maxScroll) {
                    this.targetScroll = this.maxScroll;
                }

                if (this.targetScroll < 0) {
                    this.targetScroll = 0;
                }

                // Landing on the first or last row, including after a wrap, snaps scroll there
                // instead of easing across the whole list.
                if (this.selected == this.items.size() - 1 || this.selected == 0) {
                    this.scroll = this.targetScroll;
                }
            }

        }
    }

    // Moves the marquee offset back and forth between 5 and -limit.
    private static ScrollState scrollText(ScrollState state, int limit) {
        // The offset moves one pixel per call and the direction flips only after a bound is
        // passed. With limit 3 and direction -1 it runs 0, -1 … -4, then climbs to 6 and turns
        // back.
        state.offset += state.direction;
        if (state.direction == -1 && Math.abs(state.offset) > limit) {
            state.direction = -state.direction;
        }

        if (state.direction == 1 && state.offset > 5) {
            state.direction = -state.direction;
        }

        return state;
    }

    public final void update() {
        super.update();
        ParallaxBackground.updateClouds();
        this.updateScroll();
    }

    // Eases the scroll position toward targetScroll.
    public final void updateScroll() {
        if (this.scroll != this.targetScroll) {
            // Shift binds looser than minus, so this is (target - scroll) * 4; adding it to
            // velocity and shifting right by 4 moves scroll a quarter of the gap. For example,
            // scroll 0 and target 100 give velocity 400, so scroll becomes 25 and the carry is 0.
            // On the next frame 75 * 4 = 300 moves it 18 and leaves a carry of 12.
            this.scrollDelta = this.targetScroll - this.scroll << 2;
            this.scrollVelocity += this.scrollDelta;
            this.scroll += this.scrollVelocity >> 4;
            this.scrollVelocity &= 15;
        }

    }
}
