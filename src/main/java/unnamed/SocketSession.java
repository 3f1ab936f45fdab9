package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.StreamConnection;

/**
 * The socket to the game server. Messages are framed as a command byte, an unsigned short length
 * and the payload; a reader thread hands each received one to the listener.
 */
public final class SocketSession {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static SocketSession instance = new SocketSession();
    public static boolean timedOut;

    public boolean connected;
    public boolean connecting;
    public boolean active;
    public MessageHandler listener = new MessageHandler();
    StreamConnection connection;
    ConnectRequest request;
    private DataOutputStream output;
    private final Vector pending = new Vector();

    public static SocketSession getInstance() {
        return instance;
    }

    /** Opens the connection on its own thread; a wait of 20 seconds ends it by the timeout path. */
    public final void connect(String url) {
        // A second call while connecting or connected is ignored, even for another url.
        if (connected || connecting) {
            return;
        }
        connecting = true;
        active = true;
        timedOut = false;
        // Kept so opened() can tell this attempt from one that close() gave up or a later connect
        // replaced.
        request = new ConnectRequest(this, url);
        new Thread(request).start();
    }

    /** Takes a connection that ConnectRequest opened, unless that request was given up. */
    final synchronized boolean opened(ConnectRequest by, StreamConnection connection) throws IOException {
        // The connection of a stale or abandoned attempt is closed and left unused.
        if (by != request || !connecting) {
            connection.close();
            return false;
        }
        this.connection = connection;
        output = connection.openDataOutputStream();
        // connected must be true before the loop runs: while the session is only connecting, send
        // would queue each message again and the loop would never end.
        connected = true;
        connecting = false;
        for (int i = 0; i < pending.size(); i++) {
            send((Message)pending.elementAt(i));
        }
        pending.removeAllElements();
        return true;
    }

    /** Reads the connection until it closes; a drop of the current one is reported as lost. */
    final void read(StreamConnection connection) throws IOException {
        DataInputStream input = connection.openDataInputStream();
        try {
            while (active) {
                byte command = input.readByte();
                // The length is read unsigned, so it is 0 to 65535 bytes.
                byte[] data = new byte[input.readUnsignedShort()];
                input.readFully(data);
                listener.onMessage(new Message(command, data));
            }
        } finally {
            boolean lost;
            synchronized (this) {
                // Only the current connection, still active, counts as lost. After close() or a
                // replacement, the reader ends quietly.
                lost = active && this.connection == connection;
            }
            if (lost) {
                // Closed first, so the listener already sees a closed session.
                close();
                listener.onDisconnected();
            }
        }
    }

    /** Sends at once when connected; messages sent while connecting wait in a queue. */
    public final synchronized void send(Message message) {
        // When the session is neither connected nor connecting, the message is dropped.
        if (!connected) {
            if (connecting) {
                pending.addElement(message);
            }
            return;
        }
        try {
            byte[] data = message.getData();
            output.writeByte(message.command);
            // writeShort keeps only the low 16 bits, so a payload must stay within 65535 bytes.
            output.writeShort(data.length);
            output.write(data);
            output.flush();
        } catch (IOException e) {
            // A failed write is only printed, and the session stays marked connected.
            e.printStackTrace();
        }
    }

    public final synchronized void close() {
        // Cleared under the lock, so read's finally sees no loss and does not call onDisconnected.
        active = false;
        connected = false;
        connecting = false;
        // Messages queued while connecting are dropped, not sent later.
        pending.removeAllElements();
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
        }
        connection = null;
    }
}
