package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * Opens a socket for a SocketSession, watched by a ConnectionTimeoutTask.
 */
final class ConnectRequest implements Runnable {
    final SocketSession link;
    private final String url;

    ConnectRequest(SocketSession link, String url) {
        this.link = link;
        this.url = url;
    }

    public final void run() {
        // The timeout thread starts before Connector.open, which can block until the connection
        // resolves.
        Thread timeout = new Thread(new ConnectionTimeoutTask(this));
        timeout.start();
        try {
            StreamConnection connection = (StreamConnection)Connector.open(url);
            if (link.opened(this, connection)) {
                // The watchdog stops only once the link accepts the socket, before the blocking
                // read begins.
                timeout.interrupt();
                link.read(connection);
            }
        } catch (Exception e) {
            // A refused connection takes the timeout path at once.
            if (link.connecting && link.request == this) {
                timeout.interrupt();
            }
        }
    }
}
