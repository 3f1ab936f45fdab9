/*
 * Runs as a Runnable, waits 20 seconds, then checks whether request.link is still connecting. If
 * it is, it closes that link's connection, marks the link inactive, sets SocketSession.timedOut
 * and calls the link listener's onTimeout. An interrupt ends the wait early, but the check still
 * runs.
 */
package unnamed;

final class ConnectionTimeoutTask implements Runnable {
    private ConnectRequest request;

    ConnectionTimeoutTask(ConnectRequest request) {
        this.request = request;
    }

    public final void run() {
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
        }

        // Still connecting after the wait: give up on the connection
        if (this.request.link.connecting) {
            try {
                // Close errors are ignored so that the flags and the callback are still applied.
                this.request.link.connection.close();
            } catch (Exception e) {
            }

            System.out.println("TIMEOUT");
            SocketSession.timedOut = true;
            this.request.link.connecting = false;
            this.request.link.active = false;
            this.request.link.listener.onTimeout();
        }

    }
}
