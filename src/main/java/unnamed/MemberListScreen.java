/*
 * Shows a scrollable list of players as 40-pixel rows with rank, bonus label, stat bar and, in
 * modes 2 and 5, a ready icon. showList and showMembers load the list, reset selection and scroll,
 * and set the three soft-key commands. One of them must run before paint, handleInput or onEnter,
 * because only they assign members. handleInput wraps the selection and sets a scroll target.
 * update eases the offset toward it through smoothScroll, and paintItems draws using that offset.
 */
package unnamed;

import coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MemberListScreen extends GameScreen {
    /**
     * Holds PlayerInfo objects; null until showList or showMembers supplies a Vector.
     */
    Vector members;
    int selectedIndex;
    public int page;
    private int scrollTarget;
    private int scrollOffset;
    private int scrollStep;
    /**
     * Largest allowed scroll offset, computed when a list is loaded and never below zero.
     */
    private int maxScroll;
    public int mode = 0;
    Command findFriendButton;
    Command inviteButton;
    Command addButton;
    Command removeButton;
    private String[] modeLabels = Texts.modeLabels();
    public boolean showStats;
    /** The page the server sent, and whether a list has arrived since the screen was made. */
    public int loadedPage;
    public boolean loaded;

    /**
     * Moves a quarter of the remaining distance on each call, so the list slows as it nears the
     * target.
     */
    public final void smoothScroll() {
        if (this.scrollOffset != this.scrollTarget) {
            this.scrollStep = this.scrollTarget - this.scrollOffset >> 2;
            this.scrollOffset += this.scrollStep;
        }

    }

    public MemberListScreen() {
        this.findFriendButton = new Command(Texts.findFriendLabel(), new FindFriendAction(this));
        this.addButton = new Command(Texts.addLabel(), new AddFriendAction(this));
        this.removeButton = new Command(Texts.removeFriendLabel(), new RemoveFriendAction(this));
        this.inviteButton = new Command(Texts.inviteLabel(), new InviteAction(this));
    }

    /**
     * Does nothing when the selection is outside the list, so an empty list opens no dialog.
     */
    protected final void onSelect() {
        if (this.selectedIndex >= 0 && this.selectedIndex < this.members.size()) {
            if (coreLG.GameCanvas.teamFull > 0) {
                coreLG.GameCanvas.showMessage(Texts.fullTeamMessage());
            } else {
                PlayerInfo member = (PlayerInfo)this.members.elementAt(this.selectedIndex);
                // The dialog title is the message prefix, the member's name and a colon;
                // SendPlayerMessageAction handles the entered text.
                coreLG.GameCanvas.inputDialog.show((new StringBuffer()).append(Texts.messagePrefix()).append(member.name).append(":").toString(), new SendPlayerMessageAction(this), new CloseDialogAction(), 0);
                coreLG.GameCanvas.currentDialog = coreLG.GameCanvas.inputDialog;
            }
        }
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, coreLG.GameCanvas.screenWidth, coreLG.GameCanvas.screenHeight);
        GameScreen.drawBackground(g);
        ParallaxBackground.drawSky(g);

        // Tiles are laid every 32 pixels up to and including screenWidth, so the last one may
        // overhang the right edge.
        for(int tileX = 0; tileX <= coreLG.GameCanvas.screenWidth; tileX += 32) {
            g.drawImage(Icons.tile, tileX, coreLG.GameCanvas.screenHeight - 62, 0);
        }

        g.setColor(1407674);
        g.fillRect(0, 25, coreLG.GameCanvas.screenWidth, GameScreen.headerHeight);
        if (this.mode != 5) {
            Fonts.titleFont.drawString(g, this.modeLabels[this.mode], 10, 3, 0);
            Fonts.bodyFont.drawString(g, Texts.teamTitleLabel(), 10, 28, 0);
        } else {
            String teamName = coreLG.GameCanvas.teamScreen.selectedTeam.name;
            Image teamIcon = coreLG.GameCanvas.teamScreen.selectedTeam.icon;
            Fonts.titleFont.drawString(g, "TH\u00c0NH VI\u00caN \u0110\u1ed8I", 10, 3, 0);
            // Overlong team names are cut to the first line wrap fits into screenWidth - 20, then
            // get an ellipsis.
            if (Fonts.bodyFont.getWidth(teamName) > coreLG.GameCanvas.screenWidth - 20) {
                teamName = (new StringBuffer()).append(Fonts.bodyFont.wrap(teamName, coreLG.GameCanvas.screenWidth - 20)[0]).append("...").toString();
            }

            Fonts.bodyFont.drawString(g, teamName, 20, 28, 0);
            g.drawImage(teamIcon, 4, 28, 0);
        }

        // The three hint lines appear only for an empty list in mode 2.
        if (this.members.size() == 0 && this.mode == 2) {
            Fonts.smallFont.drawString(g, Texts.hintLine1(), coreLG.GameCanvas.halfWidth, 50, 2);
            Fonts.smallFont.drawString(g, Texts.hintLine2(), coreLG.GameCanvas.halfWidth, 75, 2);
            Fonts.smallFont.drawString(g, Texts.hintLine3(), coreLG.GameCanvas.halfWidth, 90, 2);
        }

        // super.paint runs after the list, so whatever it draws sits on top of the rows.
        this.paintItems(g);
        super.paint(g);
    }

    private void paintItems(Graphics g) {
        // Rows start below the header plus 25 pixels; after the extra scroll shift,
        // -getTranslateY() equals scrollOffset minus that top, which the visibility test below
        // uses.
        g.translate(0, GameScreen.headerHeight + 25);
        g.setClip(0, 1, coreLG.GameCanvas.screenWidth, coreLG.GameCanvas.screenHeight - 25 - GameScreen.bottomBarHeight - GameScreen.headerHeight);
        g.translate(0, -this.scrollOffset);
        int rowY = 0;

        for(int index = 0; index < this.members.size(); ++index) {
            if (index == this.selectedIndex) {
                g.setColor(16765440);
                g.fillRect(0, rowY, coreLG.GameCanvas.screenWidth, 40);
            }

            // Only rows inside the visible window are drawn.
            if (index * 40 > -g.getTranslateY() && index * 40 < -g.getTranslateY() + GameScreen.viewHeight) {
                PlayerInfo member = (PlayerInfo)this.members.elementAt(index);
                String name = member.name;
                String label;
                // Without showStats the label and rank fall back to zeros and the first rank name;
                // with it they come from the member.
                if (!this.showStats) {
                    label = (new StringBuffer()).append(name).append(" (").append(0).append("+").append(0).append("%)").toString();
                } else {
                    label = (new StringBuffer()).append(name).append(" (").append(member.bonus).append("+").append(member.bonusPercent).append("%)").toString();
                }

                // Modes 2 and 5 indent the rank text by 9 pixels to clear the ready icon drawn at
                // x 33.
                int indent = this.mode != 2 && this.mode != 5 ? 0 : 9;
                if (!this.showStats) {
                    Fonts.smallFont.drawString(g, PlayerInfo.rankNames[0], indent + 30, rowY + 3, 0);
                } else {
                    Fonts.smallFont.drawString(g, PlayerInfo.rankNames[member.rankIndex], indent + 30, rowY + 3, 0);
                }

                if (member.icon != null) {
                    g.drawImage(member.icon, 30, rowY + 20, 0);
                    Fonts.smallFont.drawString(g, label, 45, rowY + 19, 0);
                } else {
                    Fonts.smallFont.drawString(g, label, 30, rowY + 19, 0);
                }

                StatBar.draw(member.stats, 0, 15, rowY + 35, 2, member.maxValues, g);
                Icons.drawCheck((byte)0, 15, rowY + 10, 3, g);
                if (this.mode == 2 || this.mode == 5) {
                    g.drawImage(Icons.checkIcons[member.ready ? 0 : 1], 33, rowY + 12, 3);
                }
            }

            rowY += 40;
        }

    }

    public final void handleInput() {
        super.handleInput();
        boolean moved = false;
        if (coreLG.GameCanvas.keyPressed[8]) {
            // Clearing the flag consumes the press, so this frame's key moves the selection once.
            coreLG.GameCanvas.keyPressed[8] = false;
            ++this.selectedIndex;
            // Both directions wrap: stepping past the last row goes to row 0, and before row 0
            // goes to the last row.
            if (this.selectedIndex == this.members.size()) {
                this.selectedIndex = 0;
            }

            moved = true;
        } else if (coreLG.GameCanvas.keyPressed[2]) {
            coreLG.GameCanvas.keyPressed[2] = false;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.members.size() - 1;
            }

            moved = true;
        }

        if (moved) {
            // Keeps the selected row near the bottom of the usable area; with usableHeight 200 and
            // headerHeight 20, selecting row 5 gives 200 - 140 = 60, then the clamp to
            // 0..maxScroll applies.
            this.scrollTarget = this.selectedIndex * 40 - (coreLG.GameCanvas.usableHeight - 3 * GameScreen.headerHeight);
            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }

            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
            }

            // On a wrap to either end the offset jumps straight to the target, so the list does
            // not animate across every row.
            if (this.selectedIndex == this.members.size() - 1 || this.selectedIndex == 0) {
                this.scrollOffset = this.scrollTarget;
            }
        }

    }

    public final void update() {
        ParallaxBackground.updateClouds();
        this.smoothScroll();
    }

    public final void onEnter(GameScreen previous) {
        super.onEnter(previous);

        // Asks the network client for the avatar of every member when the screen opens.
        for(int index = 0; index < this.members.size(); ++index) {
            PlayerInfo member = (PlayerInfo)this.members.elementAt(index);
            NetworkClient.getInstance().requestAvatar(member.avatarId);
        }

    }

    public final void showList(int mode, Vector members) {
        this.mode = mode;
        this.members = members;
        // Example: 10 members, screenHeight 240 and headerHeight 20 give 400 - 173 = 227 pixels of
        // scroll; a list that fits gives 0.
        this.maxScroll = members.size() * 40 - (coreLG.GameCanvas.screenHeight - GameScreen.headerHeight * 3 - 7);
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }

        this.selectedIndex = 0;
        this.scrollTarget = 0;
        this.scrollOffset = 0;
        // The members of a full team are not messaged.
        coreLG.GameCanvas.teamFull = mode == 5 && coreLG.GameCanvas.teamScreen.selectedTeam.memberCount >= coreLG.GameCanvas.teamScreen.selectedTeam.maxMembers ? 1 : 0;
        // By default the left key opens the message dialog for the selected member through
        // onSelect.
        super.leftCommand = new Command(Texts.messageLabel(), new OpenSelectedAction(this));
        // Team mates swap the direct message command for a submenu.
        if (TerrainMidlet.playerInfo.teamMateCount > 0) {
            super.leftCommand = new Command(Texts.messageLabel(), new MessageMenuAction(this));
        }

        // The center key opens the friend submenu, and the right key closes the current panel.
        super.centerCommand = new Command(Texts.addLabel(), new FriendMenuAction(this));
        super.rightCommand = new Command(Texts.closeLabel(), new ClosePanelAction(this));
    }

    public final void showMembers(Vector members) {
        // Mode 3 lists members to invite, so the left key invites instead of messaging and no
        // team-full check is made.
        this.mode = 3;
        this.members = members;
        this.maxScroll = members.size() * 40 - (coreLG.GameCanvas.screenHeight - GameScreen.headerHeight * 3 - 7);
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }

        this.selectedIndex = 0;
        this.scrollTarget = 0;
        this.scrollOffset = 0;
        super.leftCommand = new Command(Texts.inviteMembersLabel(), new InviteAction(this));
        super.centerCommand = this.addButton;
        super.rightCommand = new Command(Texts.closeLabel(), new ClosePanelAction(this));
    }
}
