package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The waiting room: the players of the room, one row each with the ready mark, the first of them
 * its owner. The owner starts the match and sets the room (bet, name, size, kick); the others
 * get ready. As an action the room opens the chat box.
 */
public final class WaitingRoomScreen extends GameScreen implements Action {
    public Vector players = new Vector();
    /** The room's number, name, size and bet, as the server words them. */
    public String title = "";
    /**
     * Index into players of the highlighted row. onEnter and removePlayer keep it inside the list,
     * and it is 0 when the list is empty.
     */
    int selectedPlayer;
    int localPlayerId;
    /**
     * Row whose chat box is shown, or -1 for none. removePlayer shifts it so it stays on the same
     * speaker.
     */
    private int chatIndex = -1;
    private String[] chatLines;
    /**
     * Updates left before the chat box hides. showChat sets it to 60 and update counts it down.
     */
    private int chatTimer;
    private Command startCommand;
    private Command readyCommand;

    public WaitingRoomScreen() {
        leftCommand = new Command(Texts.menuLabel(), new ShowMenuAction(this));
        rightCommand = new Command(Texts.leaveRoomText(), new BackAction(this));
        startCommand = new Command(Texts.startLabel(), new StartMatchAction(this));
        readyCommand = new Command(Texts.readyLabel(), new ReadyAction(this));
    }

    public final void onEnter() {
        // Read again on every entry, so ownership and the ready label follow the player logged in
        // now.
        localPlayerId = TerrainMidlet.playerInfo.id;
        // The list may have shrunk while the screen was away; fall back to the first row.
        if (selectedPlayer >= players.size()) {
            selectedPlayer = 0;
        }
        updateCommands();
    }

    private PlayerInfo findPlayer(int id) {
        for (int i = 0; i < players.size(); i++) {
            PlayerInfo player = (PlayerInfo)players.elementAt(i);
            if (player.id == id) {
                return player;
            }
        }
        return null;
    }

    /** The first player of the room is its owner. */
    final boolean isOwner() {
        // An empty room has no owner, so the center key falls back to ready.
        return players.size() > 0 && ((PlayerInfo)players.elementAt(0)).id == localPlayerId;
    }

    /** The center key starts the match for the owner and gets the others ready, or not. */
    private void updateCommands() {
        PlayerInfo local = findPlayer(localPlayerId);
        // The label names what the key will do: unready once the local mark is set. A player not
        // yet in the list gets ready.
        readyCommand.label = local != null && local.ready ? Texts.unreadyLabel() : Texts.readyLabel();
        // Called after every change to the list or to a ready mark, because either can move
        // ownership or the label.
        centerCommand = isOwner() ? startCommand : readyCommand;
    }

    /** Opens the chat box; SendChatAction sends what is typed. */
    public final void perform() {
        GameCanvas.inputDialog.show(Texts.chatPrompt(), new SendChatAction(), new CloseDialogAction(), 0);
        GameCanvas.currentDialog = GameCanvas.inputDialog;
    }

    /** Asks before leaving the room. */
    public final void goBack() {
        GameCanvas.showConfirm(Texts.leaveRoomQuestion(), new LeaveRoomCommand());
    }

    /** The battle items to carry, chosen on the item screen. */
    public final void openItems() {
        Inventory.reset();
        GameCanvas.itemScreen.open(this);
    }

    static void openHelp() {
        GameCanvas.showMessage(Texts.roomHelpText());
    }

    /**
     * Sends message 27 with the local player's new ready state; the server's answer (setReady)
     * closes the wait.
     */
    public final void toggleReady() {
        PlayerInfo local = findPlayer(localPlayerId);
        if (local == null) {
            return;
        }
        Message message = new Message(27);
        try {
            // Sends the opposite of the current mark. The local mark changes only when setReady
            // arrives.
            message.writer().writeBoolean(!local.ready);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().connection.send(message);
        message.close();
        GameCanvas.showWaiting(Texts.pleaseWait());
    }

    /**
     * The owner starts the match: frees memory for the battle's images, then sends message 29.
     */
    public final void startMatch() {
        System.gc();
        Message message = new Message(29);
        NetworkClient.getInstance().connection.send(message);
        message.close();
        GameCanvas.showWaiting(Texts.pleaseWait());
    }

    /** Asks for the bet; SubmitNumberAction sends it. */
    public final void askBet() {
        GameCanvas.inputDialog.show(Texts.betPrompt(), new SubmitNumberAction(this), new CloseDialogAction(), 1);
        GameCanvas.currentDialog = GameCanvas.inputDialog;
    }

    /** Asks for the room's new name; SendRoomNameAction sends it. */
    static void askRoomName(WaitingRoomScreen room) {
        GameCanvas.inputDialog.show(Texts.roomNamePrompt(), new SendRoomNameAction(), new CloseDialogAction(), 0);
        GameCanvas.currentDialog = GameCanvas.inputDialog;
    }

    /** Sets the bet back to 0 (message 19, as SubmitNumberAction sends it) and clears the marks. */
    static void reset() {
        Message message = new Message(19);
        try {
            // A bet of zero.
            message.writer().writeInt(0);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().connection.send(message);
        message.close();
        // The marks are cleared right away, without waiting for an answer to message 19.
        for (int i = 0; i < GameCanvas.roomScreen.players.size(); i++) {
            ((PlayerInfo)GameCanvas.roomScreen.players.elementAt(i)).selected = false;
        }
    }

    /** The room's size, one to four players a side, sent as command 2, 4, 6 or 8. */
    static void openSizeMenu(WaitingRoomScreen room) {
        Vector commands = new Vector();
        commands.addElement(new Command("1 VS 1", new OneVsOneAction()));
        commands.addElement(new Command("2 VS 2", new TwoVsTwoAction()));
        commands.addElement(new Command("3 VS 3", new ThreeVsThreeAction()));
        commands.addElement(new Command("4 VS 4", new FourVsFourAction()));
        GameCanvas.menu.setItems(commands, 0);
    }

    static void openMenu(WaitingRoomScreen room) {
        Vector commands = new Vector();
        commands.addElement(new Command(Texts.chatLabel(), room));
        // The player entry needs a row to act on, since handleSelectedPlayer reads the list at
        // selectedPlayer directly.
        if (room.players.size() > 0) {
            commands.addElement(new Command(Texts.playerLabel(), new SelectedPlayerAction(room)));
        }
        // Only the owner gets the settings, size and bet entries.
        if (room.isOwner()) {
            commands.addElement(new Command(Texts.roomSettingsLabel(), new OpenMenuAction(room)));
            commands.addElement(new Command(Texts.roomSizeLabel(), new RoomSizeAction(room)));
            commands.addElement(new Command(Texts.resetBetLabel(), new ResetAction(room)));
        }
        commands.addElement(new Command(Texts.itemsLabel(), new OpenItemsAction(room)));
        commands.addElement(new Command(Texts.helpLabel(), new HelpAction(room)));
        GameCanvas.menu.setItems(commands, 0);
    }

    /**
     * The selected player: the local player sees their own information; the owner may ask
     * another player to leave, and the others see that player's level.
     */
    static void handleSelectedPlayer() {
        WaitingRoomScreen room = GameCanvas.roomScreen;
        // Expects at least one player; the menu offers this entry only then.
        PlayerInfo player = (PlayerInfo)room.players.elementAt(room.selectedPlayer);
        if (player.id == room.localPlayerId) {
            GameCanvas.equipScreen.reset();
            GameCanvas.equipScreen.open(room);
        } else if (room.isOwner()) {
            GameCanvas.showConfirm(Texts.kickQuestion() + " " + player.name + "?", new KickPlayerAction(player));
        } else {
            GameCanvas.showMessage(player.name + " - Level " + player.level);
        }
    }

    /** Players who came in, after those already there; their avatars are asked for. */
    public final void addPlayers(Vector added) {
        for (int i = 0; i < added.size(); i++) {
            PlayerInfo player = (PlayerInfo)added.elementAt(i);
            // Appended at the end, so the first player, the owner, stays first.
            players.addElement(player);
            // The avatar image comes later through setAvatar, matched by avatarId.
            NetworkClient.getInstance().requestAvatar(player.avatarId);
        }
        updateCommands();
    }

    public final void setReady(int id, boolean ready) {
        PlayerInfo player = findPlayer(id);
        if (player != null) {
            player.ready = ready;
        }
        updateCommands();
    }

    /** The player's character in the room changed. */
    public final void setCharacter(int id, byte characterId) {
        PlayerInfo player = findPlayer(id);
        // characterId indexes the player's equipment, so a value out of range is ignored.
        if (player != null && characterId >= 0 && characterId < player.equipment.length) {
            player.characterId = characterId;
            player.refresh();
        }
    }

    public final void setAvatar(short id, Image image) {
        for (int i = 0; i < players.size(); i++) {
            PlayerInfo player = (PlayerInfo)players.elementAt(i);
            // There is no break: every player with this avatar id gets the image.
            if (player.avatarId == id) {
                player.icon = image;
            }
        }
    }

    public final void removePlayer(int id) {
        PlayerInfo player = findPlayer(id);
        if (player == null) {
            return;
        }
        // The index is taken before removal so chatIndex can be moved with it.
        int index = players.indexOf(player);
        players.removeElementAt(index);
        // The leaver's chat box closes. A box on a later row moves up one with its speaker, for
        // example 3 becomes 2 when row 1 leaves.
        if (chatIndex == index) {
            chatIndex = -1;
        } else if (chatIndex > index) {
            chatIndex--;
        }
        if (selectedPlayer >= players.size()) {
            // The selection stays on the new last row, or 0 when the room is empty. With four
            // players and row 3 selected, one leaving gives row 2.
            selectedPlayer = players.size() > 0 ? players.size() - 1 : 0;
        }
        // The owner may have left, and the next player now owns the room.
        updateCommands();
    }

    /** Shows what a player said in a box under that player's row for a few seconds. */
    public final void showChat(int id, String text) {
        PlayerInfo player = findPlayer(id);
        if (player == null) {
            return;
        }
        chatIndex = players.indexOf(player);
        // Wrapped 40 px narrower than the screen to fit the box drawn at x 20, which is
        // screenWidth - 40 wide.
        chatLines = Fonts.smallFont.wrap(player.name + ": " + text, GameCanvas.screenWidth - 40);
        chatTimer = 60;
    }

    public final void handleInput() {
        if (players.size() > 0) {
            if (GameCanvas.keyPressed[8]) {
                GameCanvas.keyPressed[8] = false;
                // Moves down and wraps from the last row to the first.
                selectedPlayer = selectedPlayer + 1 >= players.size() ? 0 : selectedPlayer + 1;
            } else if (GameCanvas.keyPressed[2]) {
                GameCanvas.keyPressed[2] = false;
                // Moves up and wraps from the first row to the last.
                selectedPlayer = selectedPlayer == 0 ? players.size() - 1 : selectedPlayer - 1;
            }
        }
        // The row keys are cleared above before the base class handles the rest.
        super.handleInput();
    }

    public final void update() {
        ParallaxBackground.updateClouds();
        // The box hides only when the count reaches zero; afterwards chatTimer stays at 0.
        if (chatTimer > 0 && --chatTimer == 0) {
            chatIndex = -1;
        }
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        drawBackground(g);
        ParallaxBackground.drawSky(g);
        // Tiles are 32 px wide, and <= draws one more to cover a partial tile at the right edge.
        for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
            g.drawImage(Icons.tile, x, GameCanvas.screenHeight - 62, 0);
        }
        Fonts.titleFont.drawString(g, Texts.roomTitle(), 10, 3, 0);
        g.setColor(1407674);
        g.fillRect(0, 25, GameCanvas.screenWidth, headerHeight);
        Fonts.bodyFont.drawString(g, title, 10, 28, 0);
        int top = 25 + headerHeight;
        // Eight rows fit above the soft-key bar, 30 px each where the screen allows.
        int rowHeight = Math.min(30, (GameCanvas.screenHeight - top - bottomBarHeight) / 8);
        for (int i = 0; i < players.size(); i++) {
            PlayerInfo player = (PlayerInfo)players.elementAt(i);
            int rowY = top + i * rowHeight;
            if (i == selectedPlayer) {
                g.setColor(16765440);
                g.fillRect(0, rowY, GameCanvas.screenWidth, rowHeight);
            }
            if (player.icon != null) {
                // Anchor 6 is LEFT | VCENTER, which centers the icon vertically on the row.
                g.drawImage(player.icon, 10, rowY + rowHeight / 2, 6);
            }
            // Row 0 is the owner.
            String name = i == 0 ? player.name + " (" + Texts.ownerText() + ")" : player.name;
            Fonts.smallFont.drawString(g, name, 30, rowY + 1, 0);
            Fonts.smallFont.drawString(g, "Level " + player.level, 30, rowY + rowHeight / 2, 0);
            // The owner's row carries no ready mark.
            if (i > 0) {
                // Frame 0 for ready, 1 for not ready.
                Icons.drawCheck((byte)(player.ready ? 0 : 1), GameCanvas.screenWidth - 20, rowY + rowHeight / 2, 3, g);
            }
        }
        if (chatIndex >= 0 && chatIndex < players.size()) {
            // The box starts under the speaker's row and covers the rows below it.
            int boxY = top + (chatIndex + 1) * rowHeight;
            // 2 px of padding above and below the lines.
            int boxHeight = chatLines.length * lineHeight + 4;
            g.setColor(16777215);
            g.fillRect(20, boxY, GameCanvas.screenWidth - 40, boxHeight);
            g.setColor(5215093);
            g.drawRect(20, boxY, GameCanvas.screenWidth - 40, boxHeight);
            for (int i = 0; i < chatLines.length; i++) {
                Fonts.smallFont.drawString(g, chatLines[i], 24, boxY + 2 + i * lineHeight, 0);
            }
        }
        // Drawn last so the soft-key bar lies over the rows.
        super.paint(g);
    }
}
