package stubs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import stubs.GameServer.Account;
import stubs.GameServer.Reply;

/**
 * Part of the stand-in for the game server: the numbered rooms (three of each kind, the first
 * player in one its owner) with their players, ready flags and chat; friends, the friends'
 * ranking, the players online, the search by name and the answer to the upgrade entry.
 */
final class Rooms {
    static final String[] KINDS = { "TỰ DO", "1 VS 1", "2 VS 2", "3 VS 3", "4 VS 4", "ĐẶC BIỆT" };
    static final String VERSION = "2.1.1";
    private final GameServer server;
    private final Room[] rooms = new Room[KINDS.length * 3];
    private final Map<Account, Set<Account>> friends = new HashMap<Account, Set<Account>>();

    private static final class Room {
        final int number;
        final int kind;
        String name;
        int bet;
        int size;
        final List<Client> players = new ArrayList<Client>();
        final Set<Client> ready = new HashSet<Client>();

        Room(int number, int kind) {
            this.number = number;
            this.kind = kind;
            clear();
        }

        void clear() {
            name = "Phòng " + number;
            bet = 0;
            size = kind >= 1 && kind <= 4 ? 2 * kind : 8;
            ready.clear();
        }

        String title() {
            return name + " - " + size / 2 + " VS " + size / 2 + " - cược " + bet;
        }
    }

    Rooms(GameServer server) {
        this.server = server;
        for (int i = 0; i < rooms.length; i++) {
            rooms[i] = new Room(i + 1, i / 3);
        }
    }

    synchronized void handle(Client client, int command, DataInputStream in, Vector<Client> connected) throws IOException {
        Account me = client.account;
        List<Client> clients = new ArrayList<Client>(connected);
        if (me == null) {
            return;
        }
        // Players whose connection ended leave their rooms.
        for (Room room : rooms) {
            for (Client player : new ArrayList<Client>(room.players)) {
                if (!clients.contains(player)) {
                    leave(player, room);
                }
            }
        }
        Room room = roomOf(client);
        boolean owner = room != null && room.players.get(0) == client;
        switch (command) {
            case 130: { // the room list
                Reply reply = new Reply(30);
                reply.out.writeByte(KINDS.length);
                for (String kind : KINDS) {
                    reply.out.writeUTF(kind);
                }
                reply.out.writeShort(rooms.length);
                for (Room each : rooms) {
                    int count = each.players.size();
                    reply.out.writeByte(each.kind);
                    reply.out.writeByte(each.number);
                    reply.out.writeByte(count == 0 ? 0 : count < each.size ? 1 : 2);
                }
                client.send(reply);
                break;
            }
            case 31: // the room list left
                client.send(new Reply(31));
                break;
            case 30: { // join by number
                int number = in.readByte();
                join(client, number >= 1 && number <= rooms.length ? rooms[number - 1] : null);
                break;
            }
            case 28: // play a game type, -1 any
                play(client, in.readByte());
                break;
            case 9: // quick play
                play(client, -1);
                break;
            case 7: { // a new room: kind, name
                int kind = in.readByte();
                String name = in.readUTF();
                Room found = find(kind, false);
                if (found != null && name.length() > 0) {
                    found.name = name;
                }
                join(client, found);
                break;
            }
            case 29: // the owner starts the match; the stand-in plays no online matches
                if (room != null) {
                    client.sendText(3, !owner ? "Chỉ chủ phòng mới làm được việc này"
                            : room.players.size() < 2 ? "Phòng cần ít nhất 2 người chơi"
                            : room.ready.size() < room.players.size() - 1 ? "Còn người chơi chưa sẵn sàng"
                            : "Máy chủ thử không mở trận trực tuyến, hãy chơi luyện tập");
                }
                break;
            case 16: // leave the room
                if (room != null) {
                    leave(client, room);
                }
                break;
            case 27: // ready or not
                if (room != null) {
                    if (in.readBoolean()) {
                        room.ready.add(client);
                    } else {
                        room.ready.remove(client);
                    }
                    Reply reply = new Reply(22);
                    reply.out.writeInt(me.id);
                    reply.out.writeBoolean(room.ready.contains(client));
                    sendAll(room, reply);
                }
                break;
            case 123: // chat
                if (room != null) {
                    Reply reply = new Reply(23);
                    reply.out.writeUTF(in.readUTF());
                    reply.out.writeInt(me.id);
                    sendAll(room, reply);
                }
                break;
            case 18: // the owner renames the room
            case 19: // the owner sets the bet
            case 5: { // the owner picks the map for 2, 4, 6 or 8 players
                int value = command == 18 ? 0 : command == 19 ? in.readInt() : in.readByte();
                if (command == 5 && value == 100) {
                    break; // a skipped turn in battle; its end of turn (49) follows
                } else if (!owner) {
                    client.sendText(3, "Chỉ chủ phòng mới làm được việc này");
                    break;
                } else if (command == 18) {
                    room.name = in.readUTF();
                } else if (command == 19 && value > me.money) {
                    client.sendText(3, "Bạn chỉ có " + me.money + " xu");
                    break;
                } else if (command == 19) {
                    room.bet = value;
                } else if (value < room.players.size() || value < 2 || value > 8) {
                    client.sendText(3, "Phòng đang có " + room.players.size() + " người");
                    break;
                } else {
                    room.size = value;
                }
                Reply reply = new Reply(34);
                reply.out.writeUTF(room.title());
                sendAll(room, reply);
                break;
            }
            case 11: { // the owner kicks a player
                Client kicked = null;
                int id = in.readInt();
                for (int i = 1; owner && i < room.players.size(); i++) {
                    if (room.players.get(i).account.id == id && !room.ready.contains(room.players.get(i))) {
                        kicked = room.players.get(i);
                    }
                }
                if (kicked == null) {
                    client.sendText(3, "Không mời được người chơi này ra");
                } else {
                    Reply reply = new Reply(24);
                    reply.out.writeInt(id);
                    sendAll(room, reply);
                    room.players.remove(kicked);
                    room.ready.remove(kicked);
                }
                break;
            }
            case 14: { // an avatar, by its id
                short id = (short)in.readInt();
                byte[] png = server.avatars.get(id);
                if (png != null) {
                    Reply reply = new Reply(17);
                    reply.out.writeShort(id);
                    reply.out.writeShort(png.length);
                    reply.out.write(png);
                    client.send(reply);
                }
                break;
            }
            case 12: { // add a friend: 0 added, 2 already a friend, 1 no such player
                Account other = byId(in.readInt());
                Reply reply = new Reply(12);
                reply.out.writeByte(other == null || other == me ? 1 : friendsOf(me).add(other) ? 0 : 2);
                client.send(reply);
                break;
            }
            case 25: { // remove a friend: 0 removed, 1 not a friend
                Reply reply = new Reply(13);
                reply.out.writeByte(friendsOf(me).remove(byId(in.readInt())) ? 0 : 1);
                client.send(reply);
                break;
            }
            case 10: // the friends
            case 103: { // the friends by level, the highest first
                List<Account> list = new ArrayList<Account>(friendsOf(me));
                Collections.sort(list, new Comparator<Account>() {
                    public int compare(Account a, Account b) {
                        return b.level != a.level ? b.level - a.level : a.name.compareTo(b.name);
                    }
                });
                client.send(players(new Reply(command == 10 ? 10 : 9), list, online(clients)));
                break;
            }
            case 17: { // the players online, ten a page
                int page = in.readInt();
                List<Account> list = online(clients);
                list.remove(me);
                list = list.subList(Math.min(list.size(), page * 10), Math.min(list.size(), page * 10 + 10));
                Reply reply = new Reply(8);
                reply.out.writeByte(page);
                client.send(players(reply, list, list));
                break;
            }
            case 26: { // find a player by name
                Account found = server.accounts.get(in.readUTF());
                client.send(players(new Reply(11), found == null ? Collections.emptyList() : Collections.singletonList(found), online(clients)));
                break;
            }
            case 13: { // invite a player
                in.readBoolean();
                Account other = byId(in.readInt());
                Client to = null;
                for (Client each : clients) {
                    if (other != null && each.account == other) {
                        to = each;
                    }
                }
                if (to == null) {
                    client.sendText(3, "Người chơi này không trực tuyến");
                } else {
                    to.sendText(3, me.name + " mời bạn " + (room == null ? "cùng chơi" : "vào " + room.name));
                }
                break;
            }
            case 99: { // upgrade: the newest version to download
                Reply reply = new Reply(21);
                reply.out.writeUTF("Phiên bản mới nhất là " + VERSION + ". Tải về?");
                reply.out.writeUTF("http://127.0.0.1/terrain-" + VERSION + ".jad");
                client.send(reply);
                break;
            }
        }
    }

    private Room roomOf(Client client) {
        for (Room room : rooms) {
            if (room.players.contains(client)) {
                return room;
            }
        }
        return null;
    }

    /** The first room of a kind (-1 any) that is empty, or else that has players and room for more. */
    private Room find(int kind, boolean withPlayers) {
        for (Room room : rooms) {
            int count = room.players.size();
            if ((kind == -1 || room.kind == kind) && (withPlayers ? count > 0 && count < room.size : count == 0)) {
                return room;
            }
        }
        return null;
    }

    private void play(Client client, int kind) throws IOException {
        Room room = find(kind, true);
        join(client, room != null ? room : find(kind == -1 ? 0 : kind, false));
    }

    /**
     * The joiner gets the room (message 32) and each player's character (25); the others get the
     * joiner (33) and the joiner's character.
     */
    private void join(Client client, Room room) throws IOException {
        if (room == null || room.players.size() >= room.size) {
            client.sendText(3, room == null ? "Không còn phòng trống" : room.name + " đã đủ người");
            return;
        }
        Room old = roomOf(client);
        if (old != null) {
            leave(client, old);
        }
        sendAll(room, players(new Reply(33), Collections.singletonList(client), room.ready));
        room.players.add(client);
        Reply reply = new Reply(32);
        reply.out.writeUTF(room.title());
        client.send(players(reply, room.players, room.ready));
        for (Client player : room.players) {
            if (player != client) {
                client.send(status(player));
            }
        }
        sendAll(room, status(client));
    }

    /** The character a player plays: the stand-in's players all play the first one. */
    private static Reply status(Client client) throws IOException {
        Reply reply = new Reply(25);
        reply.out.writeInt(client.account.id);
        reply.out.writeByte(0);
        return reply;
    }

    /** The others see the player go (message 24); an empty room is set back as it was. */
    private void leave(Client client, Room room) throws IOException {
        room.players.remove(client);
        room.ready.remove(client);
        Reply reply = new Reply(24);
        reply.out.writeInt(client.account.id);
        sendAll(room, reply);
        if (room.players.isEmpty()) {
            room.clear();
        }
    }

    private static void sendAll(Room room, Reply reply) throws IOException {
        for (Client player : room.players) {
            player.send(reply);
        }
    }

    private Set<Account> friendsOf(Account account) {
        Set<Account> set = friends.get(account);
        if (set == null) {
            friends.put(account, set = new HashSet<Account>());
        }
        return set;
    }

    private Account byId(int id) {
        synchronized (server) {
            for (Account account : server.accounts.values()) {
                if (account.id == id) {
                    return account;
                }
            }
        }
        return null;
    }

    private static List<Account> online(List<Client> clients) {
        List<Account> list = new ArrayList<Account>();
        for (Client client : clients) {
            if (client.account != null && !list.contains(client.account)) {
                list.add(client.account);
            }
        }
        return list;
    }

    /** Players as the client reads them; the flag is ready in a room, online in a list. */
    private static Reply players(Reply reply, List<?> list, Collection<?> flagged) throws IOException {
        DataOutputStream out = reply.out;
        out.writeShort(list.size());
        for (Object each : list) {
            Account account = each instanceof Client ? ((Client)each).account : (Account)each;
            out.writeInt(account.id);
            out.writeUTF(account.name);
            out.writeShort(account.avatarId);
            out.writeInt(account.level);
            out.writeBoolean(flagged.contains(each));
        }
        return reply;
    }
}
