package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Part of the stand-in for the game server: the players' mail and the service list. A text sent
 * to a player (22) is kept in that player's box, which the player's reload (117) sends; Admin
 * (id 0) writes the first mail of each box and answers a mail with the service list, whose
 * entries asked for by id (23) answer with what each names; a card top-up (77) is answered here.
 */
public final class Mail {
    /** The service list, an entry's id being its index: its name and its action. */
    static final String[][] SERVICES = { { "Trang chủ", "http://127.0.0.1/army?u=@username" },
            { "Nạp thẻ Viettel", "napthe:VIETTEL" }, { "Nạp thẻ Mobifone", "napthe:VMS" },
            { "Nạp thẻ Vinaphone", "napthe:VNP" }, { "Tin tức", "notice" }, { "Diễn đàn", "link0" },
            { "Cập nhật", "link1" }, { "Trang web", "link2" }, { "Tải bản mới", "download" },
            { "Nạp xu qua SMS", "sms" }, { "Mua nhanh qua SMS", "quick" }, { "Quà tặng", "gift" },
            { "Cửa hàng", "store" } };
    private final GameServer server;
    /** Each account's mail by account id, oldest first: sender id, sender name, title, text. */
    private final Map<Integer, Vector<String[]>> boxes = new HashMap<Integer, Vector<String[]>>();

    Mail(GameServer server) {
        this.server = server;
    }

    private synchronized Vector<String[]> box(GameServer.Account account) {
        Vector<String[]> box = boxes.get(account.id);
        if (box == null) {
            boxes.put(account.id, box = new Vector<String[]>());
            box.add(new String[] { "0", "Admin", "Chào mừng", "Chào " + account.name + "! Trả lời thư này để xem các dịch vụ." });
        }
        return box;
    }

    /** Puts a mail from one player in the box of another, who gets it with the next reload. */
    public synchronized void send(GameServer.Account from, GameServer.Account to, String text) {
        box(to).add(new String[] { "" + from.id, from.name, "Thư của " + from.name, text });
    }

    private static void deliver(Client client, String[] mail) throws IOException {
        GameServer.Reply reply = new GameServer.Reply(14);
        reply.out.writeInt(Integer.parseInt(mail[0]));
        for (int i = 1; i < 4; i++) {
            reply.out.writeUTF(mail[i]);
        }
        client.send(reply);
    }

    void handle(int command, DataInputStream in, Client client) throws IOException {
        GameServer.Account me = client.account;
        if (me == null) {
            return;
        }
        GameServer.Reply reply;
        switch (command) {
            case 117:
                for (String[] mail : new Vector<String[]>(box(me))) {
                    deliver(client, mail);
                }
                return;
            case 22: {
                int to = in.readInt();
                String text = in.readUTF();
                if (to != 0) {
                    synchronized (server) {
                        for (GameServer.Account account : server.accounts.values()) {
                            if (account.id == to) {
                                send(me, account, text);
                            }
                        }
                    }
                    return;
                }
                reply = new GameServer.Reply(19);
                reply.out.writeShort(SERVICES.length);
                for (int i = 0; i < SERVICES.length; i++) {
                    reply.out.writeInt(i);
                    reply.out.writeUTF(SERVICES[i][0]);
                    reply.out.writeUTF(SERVICES[i][1]);
                }
                break;
            }
            case 77: {
                String type = in.readUTF();
                String serial = in.readUTF();
                client.sendText(3, "Thẻ " + type + " số seri " + serial + " mã " + in.readUTF() + " không đúng");
                return;
            }
            default: { // 23: kind 1, then the id of a service list entry
                in.readByte();
                int id = in.readInt();
                String action = id >= 0 && id < SERVICES.length ? SERVICES[id][1] : "";
                String name = id >= 0 && id < SERVICES.length ? SERVICES[id][0] : "";
                if (action.startsWith("link")) {
                    reply = new GameServer.Reply(18);
                    reply.out.writeUTF(name + ": mở trang này?");
                    reply.out.writeUTF("http://127.0.0.1/" + id + "?u=@username");
                    reply.out.writeByte(action.charAt(4) - '0');
                } else if (action.equals("notice")) {
                    reply = new GameServer.Reply(20);
                    reply.out.writeUTF("Chào " + me.name + ", hộp thư của bạn có " + box(me).size() + " thư. Máy chủ có "
                            + server.accounts.size() + " tài khoản.");
                } else if (action.equals("download")) {
                    reply = new GameServer.Reply(21);
                    reply.out.writeUTF("Có bản mới, tải về?");
                    reply.out.writeUTF("http://127.0.0.1/army.jad");
                } else if (action.equals("sms")) {
                    reply = new GameServer.Reply(26);
                    reply.out.writeUTF("8785");
                    reply.out.writeBoolean(true);
                    reply.out.writeUTF("ARMY NAP " + me.name);
                } else if (action.equals("quick")) {
                    reply = new GameServer.Reply(27);
                    reply.out.writeUTF("8785");
                    reply.out.writeUTF("ARMY MUA " + me.name);
                } else if (action.equals("gift")) {
                    String[] mail = { "0", "Admin", name, "Tặng " + me.name + " một món quà." };
                    box(me).add(mail);
                    deliver(client, mail);
                    return;
                } else if (action.equals("store")) {
                    reply = new GameServer.Reply(70);
                    reply.out.writeUTF("http://127.0.0.1/store");
                } else {
                    client.sendText(3, "Không có dịch vụ " + id);
                    return;
                }
            }
        }
        client.send(reply);
    }
}
