package unnamed;

import javax.microedition.io.Connection;

final class ConnectionTimeoutTask implements Runnable {
    private ConnectRequest owner;

    ConnectionTimeoutTask(ConnectRequest owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            // An interrupt ends the wait early, and the check runs at once.
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
        }

        // Still connecting after the wait: give up on the connection
        if (this.owner.link.connecting) {
            try {
                ((Connection)SocketSession.connectionOf(this.owner.link)).close();
            } catch (Exception e) {
            }

            System.out.println("TIMEOUT");
            SocketSession.timedOut = true;
            this.owner.link.connecting = false;
            this.owner.link.active = false;
            this.owner.link.listener.onTimeout();
        }

    }
}
