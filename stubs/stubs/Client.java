package stubs;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

/**
 * One connected client of the stand-in server: reads its requests and answers each from the
 * server's state.
 */
final class Client implements Runnable {
    private static final Vector<Client> clients = new Vector<Client>();
    private final GameServer server;
    private final Socket socket;
    private final DataOutputStream out;
    GameServer.Account account;

    Client(GameServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.out = new DataOutputStream(socket.getOutputStream());
        clients.add(this);
    }

    static void closeAll() {
        for (Client client : new Vector<Client>(clients)) {
            try {
                client.socket.close();
            } catch (IOException e) {
            }
        }
    }

    public void run() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int command = in.readUnsignedByte();
                byte[] data = GameServer.read(in, in.readUnsignedShort());
                handle(command, new DataInputStream(new ByteArrayInputStream(data)));
            }
        } catch (IOException e) {
            // the client left
        } finally {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    void send(GameServer.Reply reply) throws IOException {
        GameServer.write(out, reply);
    }

    void sendText(int command, String text) throws IOException {
        GameServer.Reply reply = new GameServer.Reply(command);
        reply.out.writeUTF(text);
        send(reply);
    }

    private void handle(int command, DataInputStream in) throws IOException {
        switch (command) {
            case 1: { // sign up: name, password, version
                String name = in.readUTF();
                String password = in.readUTF();
                synchronized (server) {
                    if (server.accounts.containsKey(name)) {
                        sendText(3, "Tên " + name + " đã có người dùng");
                    } else {
                        server.addAccount(name, password);
                        sendText(3, "Đăng ký thành công tài khoản " + name + ", hãy đăng nhập");
                    }
                }
                break;
            }
            case 2: { // login: name, password, version
                String name = in.readUTF();
                String password = in.readUTF();
                GameServer.Account found = server.accounts.get(name);
                if (found == null || !found.password.equals(password)) {
                    sendText(3, "Sai tên đăng nhập hoặc mật khẩu");
                } else {
                    account = found;
                    GameServer.Reply reply = new GameServer.Reply(2);
                    reply.out.writeInt(found.id);
                    reply.out.writeUTF(found.name);
                    reply.out.writeShort(found.avatarId);
                    reply.out.writeInt(found.level);
                    reply.out.writeInt(found.money);
                    send(reply);
                    server.teams.state(this);
                }
                break;
            }
            case 121: { // password recovery: name
                String name = in.readUTF();
                sendText(3, server.accounts.containsKey(name) ? "Mật khẩu của " + name + " đã được gửi về số điện thoại đăng ký"
                        : "Không có tài khoản " + name);
                break;
            }
            case 38: { // avatar: id
                short id = in.readShort();
                byte[] png = server.avatars.get(id);
                if (png != null) {
                    GameServer.Reply reply = new GameServer.Reply(15);
                    reply.out.writeShort(id);
                    reply.out.writeShort(png.length);
                    reply.out.write(png);
                    send(reply);
                }
                break;
            }
            case 5: case 7: case 9: case 10: case 11: case 12: case 13: case 14: case 16: case 17: case 18: case 19:
            case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 99: case 103: case 123: case 130:
                server.rooms.handle(this, command, in, clients);
                break;
            case 15: // leave one's team
            case 21: // a page of a team's members
            case 24: // join a team
            case 110: case 111: case 112: case 113: case 114: case 115: case 116:
                server.teams.handle(this, command, in);
                break;
            case 98: // abilities
            case 102: // equipment
            case 150: // the player's items, equipment and abilities
            case 151: // battle item slots
                server.equipment.handle(this, command, in);
                break;
            case 22:
            case 23:
            case 77:
            case 117:
                server.mail.handle(command, in, this);
                break;
            case 120: // training: level
                server.battles.train(this, in.readByte(), server.equipment.player(account).worn);
                break;
            case 49: // end of turn
                server.battles.endTurn(this);
                break;
            default: // 58 platform, 127 device data and the rest: nothing to answer
                break;
        }
    }
}
