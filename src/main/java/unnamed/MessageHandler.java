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
                GameActions.handleLoginResult(in.readByte());
                break;
            case 13:
                GameActions.handleSimpleResult(in.readByte());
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
                entry.level = in.readShort();
                entry.data = new byte[in.readUnsignedShort()];
                in.readFully(entry.data);
                GameActions.loadImageData(entry);
                GameActions.setImage(entry.level, Image.createImage(entry.data, 0, entry.data.length));
                break;
            }
            case 16:
                GameActions.showItemsByType(in.readByte(), readPlayers(in));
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
                GameActions.updateListItem(in.readInt(), in.readBoolean());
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
                GameActions.updateStatus(in.readInt(), in.readByte());
                break;
            case 26:
                actions.sendSms(in.readUTF(), in.readBoolean(), in.readUTF());
                break;
            case 27:
                actions.sendSmsQuiet(in.readUTF(), in.readUTF());
                break;
            // messages of issue 4
            // messages of issue 5
            // messages of issue 6
            // messages of issue 7
            // messages of issue 8
        }
    }
}
