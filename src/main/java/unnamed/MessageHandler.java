package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Takes what the server sends. The reader thread queues each message, and the frame loop hands
 * them on, one at a time, to GameActions and the screens.
 */
public final class MessageHandler {
    private final Vector queue = new Vector();

    public final synchronized void onMessage(Message message) {
        queue.addElement(message);
    }

    public final void onDisconnected() {
        onMessage(new Message(-1, new byte[0]));
    }

    public final void onTimeout() {
        onMessage(new Message(-2, new byte[0]));
    }

    public final void handlePending() {
        while (true) {
            Message message;
            synchronized (this) {
                if (queue.size() == 0) {
                    return;
                }
                message = (Message)queue.elementAt(0);
                queue.removeElementAt(0);
            }
            try {
                handle(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            message.close();
        }
    }

    private static Vector readPlayers(DataInputStream in) throws IOException {
        Vector players = new Vector();
        for (int i = in.readShort(); i > 0; i--) {
            PlayerInfo player = new PlayerInfo();
            player.id = in.readInt();
            player.name = in.readUTF();
            player.avatarId = in.readShort();
            player.level = in.readInt();
            player.ready = in.readBoolean();
            players.addElement(player);
        }
        return players;
    }

    /** Calls the handler that the message's command id is for. */
    private void handle(Message message) throws Exception {
        DataInputStream in = message.reader();
        GameActions actions = GameActions.getInstance();
        switch (message.command) {
            case -1:
                GameActions.goHome();
                break;
            case -2:
                GameCanvas.showMessage(Texts.connectionFailed());
                break;
            case 2: {
                PlayerInfo player = TerrainMidlet.playerInfo;
                player.id = in.readInt();
                player.name = in.readUTF();
                player.avatarId = in.readShort();
                player.level = in.readInt();
                player.money = in.readInt();
                GameActions.saveLoginAndStart();
                break;
            }
            case 3:
                GameActions.showMessage(in.readUTF());
                break;
            case 4:
                GameActions.showText(in.readUTF());
                break;
            case 5:
                GameActions.showScreenText(in.readUTF());
                break;
            case 6:
                GameActions.showInfo();
                break;
            case 7:
                actions.showErrorDialog(in.readUTF());
                break;
            case 8:
                GameActions.showListScreen(in.readByte(), readPlayers(in));
                break;
            case 9:
                GameActions.showRankList(readPlayers(in));
                break;
            case 10:
                GameActions.showFriendList(readPlayers(in));
                break;
            case 11:
                GameActions.processPlayerList(readPlayers(in));
                break;
            case 12:
                GameActions.handleAddFriendResult(in.readByte());
                break;
            case 13:
                GameActions.handleRemoveFriendResult(in.readByte());
                break;
            case 14: {
                ListItem item = new ListItem();
                item.id = in.readInt();
                item.name = in.readUTF();
                item.title = in.readUTF();
                item.description = in.readUTF();
                GameActions.addItem(item);
                break;
            }
            case 15: {
                EntryData entry = new EntryData();
                entry.id = in.readShort();
                entry.data = new byte[in.readUnsignedShort()];
                in.readFully(entry.data);
                GameActions.storeAvatar(entry);
                GameActions.setImage(entry.id, Image.createImage(entry.data, 0, entry.data.length));
                break;
            }
            case 16:
                GameActions.showTeamMembers(in.readByte(), readPlayers(in));
                break;
            case 17: {
                short id = in.readShort();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                GameActions.setImage(id, Image.createImage(data, 0, data.length));
                break;
            }
            case 18:
                actions.showConfirm(in.readUTF(), in.readUTF(), in.readByte());
                break;
            case 19: {
                Vector items = new Vector();
                for (int i = in.readShort(); i > 0; i--) {
                    ServiceItem item = new ServiceItem();
                    item.id = in.readInt();
                    item.name = in.readUTF();
                    item.action = in.readUTF();
                    items.addElement(item);
                }
                GameActions.showSelectionList(items);
                break;
            }
            case 20:
                GameActions.showNotice(in.readUTF());
                break;
            case 21:
                actions.offerDownload(in.readUTF(), in.readUTF());
                break;
            case 22:
                GameActions.setPlayerReady(in.readInt(), in.readBoolean());
                break;
            case 23: {
                String text = in.readUTF();
                GameActions.displayMessage(text, in.readInt());
                break;
            }
            case 24:
                actions.handleRemoval(in.readInt());
                break;
            case 25:
                GameActions.setCharacter(in.readInt(), in.readByte());
                break;
            case 26:
                actions.sendSms(in.readUTF(), in.readBoolean(), in.readUTF());
                break;
            case 27:
                actions.sendSmsQuiet(in.readUTF(), in.readUTF());
                break;
            case 30: { // the room list: the slot names, then each room's slot, number and state (0 to 2)
                LevelSelectScreen.levelNames = new String[in.readByte()];
                for (int i = 0; i < LevelSelectScreen.levelNames.length; i++) {
                    LevelSelectScreen.levelNames[i] = in.readUTF();
                }
                Vector rooms = new Vector();
                for (int i = in.readShort(); i > 0; i--) {
                    ByteRecord room = new ByteRecord(in.readByte());
                    room.type = in.readByte();
                    room.state = in.readByte();
                    rooms.addElement(room);
                }
                GameCanvas.closeDialog();
                GameCanvas.roomListScreen.setEntries(rooms);
                break;
            }
            case 31: // the room list was left
                GameCanvas.showMainMenu();
                break;
            case 32: // a room joined: its title, then its players, the owner first
                GameCanvas.closeDialog();
                GameCanvas.roomScreen.title = in.readUTF();
                GameCanvas.roomScreen.players.removeAllElements();
                GameCanvas.roomScreen.addPlayers(readPlayers(in));
                GameCanvas.roomScreen.show();
                break;
            case 33: // players who came into the room
                GameCanvas.roomScreen.addPlayers(readPlayers(in));
                break;
            case 34: // the room's new title
                GameCanvas.roomScreen.title = in.readUTF();
                break;
            case 50: { // the player's team: id (0 for none), its page in the top teams, its other members
                PlayerInfo player = TerrainMidlet.playerInfo;
                player.clanId = in.readInt();
                player.clanPage = in.readByte();
                player.teamMateCount = in.readByte();
                break;
            }
            case 51: { // a page of teams: list type, teams
                byte type = in.readByte();
                Vector teams = new Vector();
                for (int i = in.readShort(); i > 0; i--) {
                    teams.addElement(ListEntry.read(in));
                }
                GameCanvas.closeDialog();
                GameCanvas.clanListScreen.setTeams(type, teams);
                GameCanvas.clanListScreen.open(GameCanvas.currentScreen);
                break;
            }
            case 52: // a team's detail
                GameCanvas.closeDialog();
                GameCanvas.teamScreen.selectedTeam = ListEntry.read(in);
                GameCanvas.teamScreen.open(GameCanvas.currentScreen);
                break;
            case 60: { // the player's items, equipment and abilities
                PlayerInfo player = TerrainMidlet.playerInfo;
                player.characterId = in.readByte();
                player.expPercent = in.readByte();
                for (int i = 0; i < 5; i++) {
                    player.stats[i] = in.readShort();
                    player.abilities[i] = in.readShort();
                    player.equipment[player.characterId][i] = in.readShort();
                }
                player.abilityPoints = in.readShort();
                player.refresh();
                ItemTypes.types.removeAllElements();
                for (int i = in.readByte(); i > 0; i--) {
                    ItemTypes.types.addElement(new ItemType(in.readByte(), in.readUTF(), in.readBoolean(), in.readBoolean(), in.readShort(), in.readByte()));
                }
                for (int i = 0; i < Inventory.slots.length; i++) {
                    Inventory.slots[i] = in.readByte();
                }
                EquipScreen.allItems.removeAllElements();
                for (int i = in.readShort(); i > 0; i--) {
                    short power = in.readShort();
                    byte side = in.readByte();
                    short[] frameX = new short[6];
                    short[] frameY = new short[6];
                    byte[][] sizes = new byte[4][6];
                    for (int part = 0; part < 6; part++) {
                        frameX[part] = in.readShort();
                        frameY[part] = in.readShort();
                        for (int j = 0; j < 4; j++) {
                            sizes[j][part] = in.readByte();
                        }
                    }
                    HeroData item = new HeroData(power, side, frameX, frameY, sizes[0], sizes[1], sizes[2], sizes[3], in.readShort(), in.readByte());
                    item.uid = in.readShort();
                    item.unitType = in.readByte();
                    item.name = in.readUTF();
                    byte[] bonus = new byte[10];
                    in.readFully(bonus);
                    item.loadBaseBonus(bonus);
                    in.readFully(bonus);
                    item.loadBonusValues(bonus);
                    EquipScreen.allItems.addElement(item);
                }
                // The screen that asked lays itself out again with what came.
                if (GameCanvas.itemScreen.isActive()) {
                    GameCanvas.itemScreen.onEnter();
                } else if (GameCanvas.equipScreen.isActive()) {
                    GameCanvas.equipScreen.reset();
                }
                break;
            }
            case 70: // a newer version in the store: its link
                GameState.storeUrl = in.readUTF();
                new ShowStoreMessageAction().perform();
                break;
            case 80: { // training start: map, sky, units (x, y, hp each), 5 equipment slots
                byte mapId = in.readByte();
                byte background = in.readByte();
                short[][] units = new short[3][in.readByte()];
                for (int i = 0; i < units[0].length * 3; i++) {
                    units[i % 3][i / 3] = in.readShort();
                }
                short[] equipment = new short[5];
                for (int i = 0; i < 5; i++) {
                    equipment[i] = in.readShort();
                }
                GameCanvas.closeDialog();
                MatchMenu.startBattle(mapId, background, units[0], units[1], units[2], equipment);
                break;
            }
            case 81: // turn start: unit, seconds, wind
                GameCanvas.battleScreen.startTurn(in.readByte(), in.readByte(), in.readByte());
                break;
        }
    }
}
