package unnamed;

import java.util.Vector;

/**
 * Takes what the server sends. The reader thread queues each message, and the frame loop hands
 * them on, one at a time, to GameActions and the screens.
 */
public final class MessageHandler {
    private final Vector queue = new Vector();

    public final synchronized void onMessage(Message message) {
        queue.addElement(message);
    }

    public final void onDisconnected() {
        onMessage(new Message(-1, new byte[0]));
    }

    public final void onTimeout() {
        onMessage(new Message(-1, new byte[0]));
    }

    public final void handlePending() {
        while (true) {
            Message message;
            synchronized (this) {
                if (queue.size() == 0) {
                    return;
                }
                message = (Message)queue.elementAt(0);
                queue.removeElementAt(0);
            }
            try {
                handle(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            message.close();
        }
    }

    private void handle(Message message) throws Exception {
        switch (message.command) {
            case -1:
                GameActions.goHome();
                break;
        }
    }
}
