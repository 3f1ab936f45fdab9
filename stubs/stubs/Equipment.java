package stubs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the game server: each player's battle items, equipment and ability
 * points, in memory. Request 150 is answered with message 60 (all of it); 151 keeps the battle item
 * slots, 102 the worn equipment and 98 spends ability points, each only when the rules allow it.
 */
public final class Equipment {
    /** The battle item types, their id the index: name, passive, unlimited, owned at the start, most slots. */
    private static final Object[][] TYPES = { { "Hồi máu", false, false, 5, 2 }, { "Dịch chuyển", false, false, 2, 1 },
            { "Đạn đôi", false, false, 0, 2 }, { "Tăng sức", false, true, 0, 4 }, { "Giáp", true, false, 3, 1 },
            { "Bay", false, false, 1, 1 } };
    private final Map<GameServer.Account, Player> players = new HashMap<GameServer.Account, Player>();

    /** A piece of equipment: its unit type (character), slot and icon, and (flat, percent) bonus pairs. */
    public static final class Piece {
        final int uid;
        final int unitType;
        final int side;
        final String name;
        final int icon;
        final byte[] bonus;

        Piece(int uid, int unitType, int side, String name, int icon, byte[] bonus) {
            this.uid = uid;
            this.unitType = unitType;
            this.side = side;
            this.name = name;
            this.icon = icon;
            this.bonus = bonus;
        }
    }

    public static final class Player {
        public byte exp;
        public short points = 5;
        public final short[] abilities = new short[5];
        public final byte[] slots = { 3, 3, 0, 1, -1, -1, -1, -1 };
        public final int[] owned = new int[TYPES.length];
        /** The piece worn in each slot by the player's character (0), -1 for none. */
        public short[] worn = { 1, 3, -1, -1, -1 };
        public final List<Piece> chest = new ArrayList<Piece>();

        Player() {
            for (int i = 0; i < owned.length; i++) {
                owned[i] = (Integer) TYPES[i][3];
            }
            chest.add(new Piece(1, 0, 0, "Mũ sắt", 0, new byte[] { 10, 0, 0, 0, 5, 0, 0, 0, 0, 0 }));
            chest.add(new Piece(2, 0, 0, "Mũ vàng", 1, new byte[] { 20, 5, 0, 0, 0, 0, 0, 0, 0, 0 }));
            chest.add(new Piece(3, 0, 1, "Áo giáp", 5, new byte[] { 0, 0, 0, 0, 15, 10, 0, 0, 0, 0 }));
            chest.add(new Piece(4, 0, 2, "Kính ngắm", 10, new byte[] { 0, 0, 8, 0, 0, 0, 3, 0, 0, 0 }));
            chest.add(new Piece(5, 1, 0, "Mũ rồng", 2, new byte[] { 30, 0, 0, 0, 0, 0, 0, 0, 0, 0 }));
        }

        Piece find(int uid) {
            for (Piece piece : chest) {
                if (piece.uid == uid) {
                    return piece;
                }
            }
            return null;
        }
    }

    /** The player of this account, with a starter kit on first use. */
    public synchronized Player player(GameServer.Account account) {
        Player player = players.get(account);
        if (player == null) {
            players.put(account, player = new Player());
        }
        return player;
    }

    void handle(Client client, int command, DataInputStream in) throws IOException {
        if (client.account == null) {
            return;
        }
        Player player = player(client.account);
        synchronized (player) {
            switch (command) {
                case 150:
                    client.send(describe(player));
                    break;
                case 151: {
                    byte[] slots = GameServer.read(in, 8);
                    int[] used = new int[TYPES.length];
                    for (int i = 0; i < 8; i++) {
                        int type = slots[i];
                        // a closed slot stays closed; an open one takes a type the player has, within its cap
                        if ((player.slots[i] == -1) != (type == -1) || type >= TYPES.length || type >= 0
                                && ((Boolean) TYPES[type][1] || ++used[type] > (Integer) TYPES[type][4]
                                        || player.owned[type] <= 0 && !(Boolean) TYPES[type][2])) {
                            return;
                        }
                    }
                    System.arraycopy(slots, 0, player.slots, 0, 8);
                    break;
                }
                case 102: {
                    boolean ours = in.readByte() == 0;
                    short[] worn = new short[5];
                    for (int i = 0; i < 5; i++) {
                        worn[i] = in.readShort();
                        Piece piece = player.find(worn[i]);
                        if (!ours || worn[i] != -1 && (piece == null || piece.unitType != 0 || piece.side != i)) {
                            return;
                        }
                    }
                    player.worn = worn;
                    break;
                }
                case 98: {
                    short[] spent = new short[5];
                    int sum = 0;
                    for (int i = 0; i < 5; i++) {
                        spent[i] = in.readShort();
                        sum += spent[i];
                        if (spent[i] < 0) {
                            return;
                        }
                    }
                    if (sum <= player.points) {
                        player.points -= sum;
                        for (int i = 0; i < 5; i++) {
                            player.abilities[i] += spent[i];
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Message 60: character, experience percent, then a stat (grown by its ability), ability and
     * worn piece a slot, the points, the item types, the slots and the chest.
     */
    private static GameServer.Reply describe(Player player) throws IOException {
        GameServer.Reply reply = new GameServer.Reply(60);
        DataOutputStream out = reply.out;
        out.writeByte(0);
        out.writeByte(player.exp);
        for (int i = 0; i < 5; i++) {
            out.writeShort(100 + 10 * player.abilities[i]);
            out.writeShort(player.abilities[i]);
            out.writeShort(player.worn[i]);
        }
        out.writeShort(player.points);
        out.writeByte(TYPES.length);
        for (int i = 0; i < TYPES.length; i++) {
            out.writeByte(i);
            out.writeUTF((String) TYPES[i][0]);
            out.writeBoolean((Boolean) TYPES[i][1]);
            out.writeBoolean((Boolean) TYPES[i][2]);
            out.writeShort(player.owned[i]);
            out.writeByte((Integer) TYPES[i][4]);
        }
        out.write(player.slots);
        out.writeShort(player.chest.size());
        for (Piece piece : player.chest) {
            int power = 0;
            for (byte value : piece.bonus) {
                power += value;
            }
            out.writeShort(power);
            out.writeByte(piece.side);
            // the six frames of the piece on its unit type's 192x160 sheet: a column a frame, a row a slot
            for (int part = 0; part < 6; part++) {
                out.writeShort(part * 32);
                out.writeShort(piece.side * 32);
                out.write(new byte[] { 24, 24, -18, -40 });
            }
            out.writeShort(piece.icon);
            out.writeByte(power / 20);
            out.writeShort(piece.uid);
            out.writeByte(piece.unitType);
            out.writeUTF(piece.name);
            out.write(piece.bonus);
            out.write(piece.bonus);
        }
        return reply;
    }
}
