package stubs;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game server, which this project does not have: a small socket server on
 * 127.0.0.1 that keeps its state in memory and answers each request of the client from it. It
 * frames messages as the client does (command byte, unsigned short length, payload) and also
 * answers, over HTTP, the address file the client fetches (run the client with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=HTTP_PORT).
 *
 * Start: GameServer PORT [HTTP_PORT] [name:password ...]
 */
public final class GameServer {
    final Map<String, Account> accounts = new HashMap<String, Account>();
    final Map<Short, byte[]> avatars = new HashMap<Short, byte[]>();
    private final ServerSocket socket;
    private HttpServer http;
    private int nextId = 1;
    final Rooms rooms = new Rooms(this);
    final Teams teams = new Teams(this);
    public final Equipment equipment = new Equipment();
    public final Mail mail = new Mail(this);
    final Battles battles = new Battles();

    public static final class Account {
        int id;
        String name;
        String password;
        public short avatarId;
        int level = 1;
        int money = 1000;
    }

    public GameServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Serves the address file "host:port" of this server at any path, for the client's fetch. */
    public int serveAddress(int httpPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), httpPort), 0);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = ("127.0.0.1:" + port()).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized Account addAccount(String name, String password) {
        Account account = new Account();
        account.id = nextId++;
        account.name = name;
        account.password = password;
        account.avatarId = (short)(100 + account.id);
        accounts.put(name, account);
        avatars.put(account.avatarId, Avatars.png(account.avatarId));
        return account;
    }

    public void start() {
        Thread accept = new Thread(new Runnable() {
            public void run() {
                while (!socket.isClosed()) {
                    try {
                        final Client client = new Client(GameServer.this, socket.accept());
                        new Thread(client).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        socket.close();
        if (http != null) {
            http.stop(0);
        }
        Client.closeAll();
    }

    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(Integer.parseInt(args[0]));
        int first = 1;
        if (args.length > 1 && args[1].indexOf(':') < 0) {
            System.out.println("address file on http://127.0.0.1:" + server.serveAddress(Integer.parseInt(args[1])));
            first = 2;
        }
        for (int i = first; i < args.length; i++) {
            String[] pair = args[i].split(":", 2);
            server.addAccount(pair[0], pair[1]);
        }
        server.start();
        System.out.println("game server stand-in on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    /** Builds the payload of one message to the client. */
    static final class Reply {
        final int command;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        Reply(int command) {
            this.command = command;
        }
    }

    static void write(DataOutputStream out, Reply reply) throws IOException {
        byte[] data = reply.bytes.toByteArray();
        synchronized (out) {
            out.writeByte(reply.command);
            out.writeShort(data.length);
            out.write(data);
            out.flush();
        }
    }

    static byte[] read(DataInputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        in.readFully(data);
        return data;
    }
}
