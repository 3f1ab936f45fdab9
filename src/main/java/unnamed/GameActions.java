/*
 * Glue between network answers and the canvas. Most methods react to a server result by filling
 * and opening GameCanvas screens and dialogs, and they choose what to do from
 * GameCanvas.currentScreen. fetchServerAddress reads a host:port text over HTTP, caches it in a
 * record store that loadSavedAddress reads back, and gives a socket URL to SocketSession. The
 * serverResolved flag then makes later calls skip the request. Each dialog shown here is then
 * assigned to GameCanvas.currentDialog.
 */
package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class GameActions {

    private static GameActions instance = new GameActions();
    /**
     * Becomes true only after connect has been called; from then on fetchServerAddress makes no
     * HTTP request.
     */
    private static boolean serverResolved = false;

    public static GameActions getInstance() {
        return instance;
    }

    /**
     * Returns record 1 of the store named vt plus name, opened without creating it. A missing
     * store or record, or any other failure, gives null instead of an exception.
     */
    private static byte[] loadRecord(String name) {
        try {
            RecordStore rs = RecordStore.openRecordStore("vt" + name, false);
            byte[] b = rs.getRecord(1);
            rs.closeRecordStore();
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives back the server text that fetchServerAddress cached, or null if nothing is stored.
     * Bytes are decoded with the default encoding, the same one getBytes uses when writing.
     */
    public static String loadSavedAddress() {
        byte[] b = loadRecord("ARMY2");
        if (b == null) {
            return null;
        }
        return new String(b);
    }

    public static void fetchServerAddress() {
        if (!serverResolved) {
            try {
                HttpConnection c = (HttpConnection) Connector.open("http://server.example/srvip/army2.txt");
                c.setRequestMethod("GET");
                c.setRequestProperty("Content-Type", "//text plain");
                c.setRequestProperty("Connection", "close");
                if (c.getResponseCode() == 200) {
                    String address = "";
                    InputStream is = c.openInputStream();
                    // A length of -1 means none was reported, so the body is not read and address
                    // stays empty. That empty text is still cached and then fails the parse below.
                    int len = (int) c.getLength();
                    if (len != -1) {
                        byte[] raw = new byte[len];
                        new DataInputStream(is).readFully(raw);
                        address = new String(raw);
                    }
                    is.close();
                    c.close();
                    byte[] bytes = address.getBytes();
                    String name = "ARMY2";
                    try {
                        RecordStore rs = RecordStore.openRecordStore("vt" + name, true);
                        // The cache keeps one record: record 1 is overwritten if the store has any
                        // records, otherwise it is added. A storage failure is ignored, so the
                        // connect still runs.
                        if (rs.getNumRecords() > 0) {
                            rs.setRecord(1, bytes, 0, bytes.length);
                        } else {
                            rs.addRecord(bytes, 0, bytes.length);
                        }
                        rs.closeRecordStore();
                    } catch (Exception ex) {
                    }
                    // the response body is "host:port"
                    int colon = address.indexOf(":");
                    String server = address.substring(0, colon);
                    // parseInt rejects anything after the digits, such as a trailing newline,
                    // which also ends in the failure message.
                    int port = Integer.parseInt(address.substring(colon + 1));
                    address = "socket://" + server + ":" + port;
                    SocketSession.getInstance().connect(address);
                    serverResolved = true;
                    return;
                }
                c.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached after a non-200 status, after any exception, or when the address was already
        // resolved; only the unresolved cases show the failure text.
        if (!serverResolved) {
            GameCanvas.showMessage(Texts.connectionFailed());
        }
    }

    public static void showInfo() {
        GameCanvas.showMessage(Texts.waitMessage());
    }

    /**
     * Does nothing while the login screen is current, so a repeated disconnect shows the message
     * only once.
     */
    public static void goHome() {
        if (GameCanvas.currentScreen != GameCanvas.loginScreen) {
            GameCanvas.showMessage(Texts.connectionLost());
            GameCanvas.currentScreen = GameCanvas.loginScreen;
        }
    }

    public static void showMessage(String text) {
        GameCanvas.showMessage(text);
    }

    /**
     * The player name always comes from the username field. The remember flag only decides whether
     * both fields are kept; any value other than 1 overwrites the stored values with empty
     * strings.
     */
    public static void saveLoginAndStart() {
        if (LoginScreen.rememberFlag == 1) {
            TerrainMidlet.playerInfo.name = GameCanvas.loginScreen.username.getText();
            AvatarCache.saveText("caroun", GameCanvas.loginScreen.username.getText());
            AvatarCache.saveText("caropass", GameCanvas.loginScreen.password.getText());
        } else {
            TerrainMidlet.playerInfo.name = GameCanvas.loginScreen.username.getText();
            AvatarCache.saveText("caroun", "");
            AvatarCache.saveText("caropass", "");
        }
        // A new login has no team until the server's next team answer tells it.
        TerrainMidlet.playerInfo.clanId = 0;
        GameCanvas.closeDialog();
        GameCanvas.mainMenu = new MatchMenu();
        GameCanvas.mainMenu.show();
    }

    public final void showErrorDialog(String text) {
        GameCanvas.messageDialog.show(text, null, new Command("OK", new CloseDialogAction()), null);
        GameCanvas.currentDialog = GameCanvas.messageDialog;
    }

    /**
     * An open dialog is closed only when the change concerns the local player; the room's ready
     * state is updated for every id.
     */
    public static void setPlayerReady(int id, boolean ready) {
        if (id == TerrainMidlet.playerInfo.id) {
            GameCanvas.closeDialog();
        }
        GameCanvas.roomScreen.setReady(id, ready);
    }

    /**
     * Chat goes to the room screen if it is active, otherwise to the battle screen; when neither
     * is active the text is dropped.
     */
    public static void displayMessage(String text, int id) {
        if (GameCanvas.roomScreen.isActive()) {
            GameCanvas.roomScreen.showChat(id, text);
        } else if (GameCanvas.battleScreen.isActive()) {
            GameCanvas.battleScreen.showChat(id, text);
        }
    }

    /**
     * The player leaves the room list first. If that player is the local one, a dialog follows
     * whose OK runs LeaveRoomCommand.
     */
    public final void handleRemoval(int id) {
        GameCanvas.roomScreen.removePlayer(id);
        if (id == TerrainMidlet.playerInfo.id) {
            GameCanvas.messageDialog.show(Texts.kickedMessage(), null, new Command("OK", new LeaveRoomCommand()), null);
            GameCanvas.currentDialog = GameCanvas.messageDialog;
        }
    }

    public static void showListScreen(int page, Vector players) {
        GameCanvas.closeDialog();
        GameCanvas.playerListScreen.loadedPage = page;
        GameCanvas.playerListScreen.showList(1, players);
        GameCanvas.playerListScreen.loaded = true;
        GameCanvas.playerListScreen.open(GameCanvas.mainMenu);
    }

    public final void sendSms(String port, boolean verify, String content) {
        if (!verify) {
            GameCanvas.showMessage(Texts.smsUnavailable());
        } else {
            TerrainMidlet.sendSms(port, "sms://" + content, new SmsSentCommand(), new SmsFailedCommand());
        }
    }

    public final void sendSmsQuiet(String port, String content) {
        TerrainMidlet.sendSms(port, "sms://" + content, new ExitCommand(), new ShowOptionsCommand());
    }

    /**
     * The list is always filled with mode 2, but it is opened only from the room screen or the
     * main menu, and it returns to whichever one was current.
     */
    public static void showRankList(Vector players) {
        GameCanvas.closeDialog();
        GameCanvas.playerListScreen.showList(2, players);
        GameCanvas.playerListScreen.loaded = true;
        if (GameCanvas.currentScreen == GameCanvas.roomScreen) {
            GameCanvas.playerListScreen.open(GameCanvas.roomScreen);
        } else if (GameCanvas.currentScreen == GameCanvas.mainMenu) {
            GameCanvas.playerListScreen.open(GameCanvas.mainMenu);
        }
    }

    public static void showFriendList(Vector players) {
        GameCanvas.closeDialog();
        GameCanvas.playerListScreen.loaded = true;
        GameCanvas.playerListScreen.showMembers(players);
        if (GameCanvas.currentScreen == GameCanvas.roomScreen) {
            GameCanvas.playerListScreen.open(GameCanvas.roomScreen);
        } else if (GameCanvas.currentScreen == GameCanvas.mainMenu) {
            GameCanvas.playerListScreen.open(GameCanvas.mainMenu);
        }
    }
 /**
  * Each player whose name equals the input dialog text gets a found message and a friend request,
  * so several equal names send several requests. A non-empty list with no match shows nothing.
  */
 public static void processPlayerList(Vector players) {
        if (players.size() > 0) {
            for (int i = 0; i < players.size(); i++) {
                PlayerInfo player = (PlayerInfo) players.elementAt(i);
                if (player.name.equals(GameCanvas.inputDialog.textField.getText())) {
                    GameCanvas.showMessage(Texts.foundPrefix() + " " + player.name + " " + Texts.foundSuffix());
                    NetworkClient.getInstance().addFriend(player.id);
                }
            }
        } else {
            GameCanvas.showMessage(Texts.nobodyFound());
        }
    }
    /**
     * 0 means success, 2 means the request already exists, and any other value is a failure. After
     * success the ranking is asked for again only while the player list shows mode 2.
     */
    public static void handleAddFriendResult(byte result) {
        if (result == 0) {
            GameCanvas.showMessage(Texts.requestSucceeded());
            if (GameCanvas.currentScreen == GameCanvas.playerListScreen && GameCanvas.playerListScreen.mode == 2) {
                NetworkClient.getInstance().requestFriendRanking();
            }
        } else if (result == 2) {
            GameCanvas.showMessage(Texts.requestDuplicate());
        } else {
            GameCanvas.showMessage(Texts.requestFailed());
        }
    }

    /**
     * Unlike adding, a successful removal always asks for the friend ranking again, whatever
     * screen is current.
     */
    public static void handleRemoveFriendResult(byte result) {
        if (result == 0) {
            GameCanvas.showMessage(Texts.operationSucceeded());
            NetworkClient.getInstance().requestFriendRanking();

        } else {
            GameCanvas.showMessage(Texts.operationFailed());
        }
    }

    /**
     * The unread count and notifier change only when the mailbox is not on screen. The item goes
     * in at index 0, so the newest comes first.
     */
    public static void addItem(ListItem newItem) {
        if (GameCanvas.currentScreen != GameCanvas.mailbox) {
            TerrainMidlet.playerInfo.notifications++;
            GameCanvas.notifier.show();
        }
        GameCanvas.mailbox.items.insertElementAt(newItem, 0);
        // Each item counts as 40 pixels against a view of screenHeight minus 100. For example, 10
        // items on a 320 screen give 400 - 220 = 180, while 3 items give -100, as nothing clamps
        // it here.
        GameCanvas.mailbox.maxScroll = GameCanvas.mailbox.items.size() * 40 - (GameCanvas.screenHeight - 100);
    }

    public static void storeAvatar(EntryData entry) {
        AvatarCache.saveAvatar(entry);
        AvatarCache.loadAvatar(entry.id);
        Image.createImage(entry.data, 0, entry.data.length);

    }

    public static void showTeamMembers(byte page, Vector members) {
        GameCanvas.closeDialog();
        GameCanvas.playerListScreen.loadedPage = page;
        GameCanvas.playerListScreen.showList(5, members);
        GameCanvas.playerListScreen.loaded = true;
        GameCanvas.playerListScreen.open(GameCanvas.teamScreen);
    }

    /**
     * Gives the image to whichever screen is current. On the clan list only the first entry with
     * that id changes. On the player list every member whose avatarId matches changes. On the team
     * screen the selected team takes it whatever the id.
     */
    public static void setImage(short id, Image image) {
        if (GameCanvas.currentScreen == GameCanvas.clanListScreen) {
            for (int i = 0; i < GameCanvas.clanListScreen.items.size(); i++) {
                ListEntry entry = (ListEntry) GameCanvas.clanListScreen.items.elementAt(i);
                if (entry.id == id) {
                    entry.icon = image;
                    break;
                }
            }
        }
        if (GameCanvas.currentScreen == GameCanvas.teamScreen) {
            GameCanvas.teamScreen.selectedTeam.icon = image;
        }
        if (GameCanvas.currentScreen == GameCanvas.playerListScreen) {
            for (int i = 0; i < GameCanvas.playerListScreen.members.size(); i++) {
                PlayerInfo player = (PlayerInfo) GameCanvas.playerListScreen.members.elementAt(i);
                if (player.avatarId == id) {
                    player.icon = image;
                }
            }
        }
        if (GameCanvas.currentScreen == GameCanvas.roomScreen) {
            GameCanvas.roomScreen.setAvatar(id, image);
        }
    }

    public final void showConfirm(String text, String text2,  byte cmd) {
        if (TerrainMidlet.playerInfo != null && TerrainMidlet.playerInfo.name != null) {
            text2 = Fonts.replace(text2, "@username", TerrainMidlet.playerInfo.name);
        }
        // OK and the blank-label command share one PlatformLinkCommand, so either runs the same
        // action with cmd and the prepared text.
        Action cmdok = new PlatformLinkCommand(cmd, text2);
        GameCanvas.messageDialog.show(text,
                new Command("OK", cmdok), new Command("", cmdok), new Command(Texts.cancelLabel(), new CloseDialogAction()));
        GameCanvas.currentDialog = GameCanvas.messageDialog;
    }

    public static void showText(String text) {
        GameCanvas.showMessage(text);
    }

    public static void showSelectionList(Vector items) {
        GameCanvas.closeDialog();
        GameCanvas.serviceListScreen.setItems(items);
        GameCanvas.serviceListScreen.show();
    }

    public static void showNotice(String text) {
        GameCanvas.noticeScreen.setText(text);
        GameCanvas.noticeScreen.show();
    }

    public static void showScreenText(String text) {
        GameCanvas.showMessage(text);
    }

    /**
     * Download and the blank-label command share one OpenUrlExitAction for url; the close command
     * goes to the main menu.
     */
    public final void offerDownload(String info, String url) {
        Action cmdok = new OpenUrlExitAction(url);
        GameCanvas.messageDialog.show(info,
                new Command("Download", cmdok), new Command("", cmdok), new Command(Texts.closeLabel(), new ShowMainMenuCommand()));
        GameCanvas.currentDialog = GameCanvas.messageDialog;
    }

    public static void setCharacter(int id, byte characterId) {
        GameCanvas.closeDialog();
        GameCanvas.roomScreen.setCharacter(id, characterId);
    }
}
