package stubs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Part of the stand-in for the game server: training battles. A level names the map, the sky and
 * where the player (left) and the enemy (right) drop in; then the player's turns and the enemy's
 * follow one another, each with a new wind. The enemy only waits, and its turn ends when its time
 * is up.
 */
final class Battles {
    static final int PLAYER_SECONDS = 30;
    static final int ENEMY_SECONDS = 3;
    private final Random random = new Random();
    private final Timer timer = new Timer(true);
    /** Each client's training: whose turn it is, 0 the player, 1 the enemy. */
    private final Map<Client, int[]> turns = new HashMap<Client, int[]>();

    /** A training at level, in the player's worn equipment. */
    synchronized void train(Client client, byte level, short[] worn) throws IOException {
        GameServer.Reply reply = new GameServer.Reply(80);
        reply.out.writeByte(level + 1);
        reply.out.writeByte((level + 2) % 4);
        reply.out.writeByte(2);
        Random place = new Random(level);
        short[] units = { (short)(60 + place.nextInt(200)), 0, 100, (short)(500 + place.nextInt(240)), 0, (short)(50 + 25 * level) };
        for (short value : units) {
            reply.out.writeShort(value);
        }
        for (short value : worn) {
            reply.out.writeShort(value);
        }
        client.send(reply);
        int[] turn = new int[1];
        turns.put(client, turn);
        startTurn(client, turn, 0);
    }

    /** The end of the player's turn starts the enemy's; an end out of turn is refused. */
    synchronized void endTurn(final Client client) throws IOException {
        final int[] turn = turns.get(client);
        if (turn == null || turn[0] != 0) {
            client.sendText(3, "Chưa đến lượt của bạn");
            return;
        }
        startTurn(client, turn, 1);
        timer.schedule(new TimerTask() {
            public void run() {
                synchronized (Battles.this) {
                    try {
                        if (turns.get(client) == turn) {
                            startTurn(client, turn, 0);
                        }
                    } catch (IOException e) {
                        // the client left
                    }
                }
            }
        }, ENEMY_SECONDS * 1000);
    }

    private void startTurn(Client client, int[] turn, int index) throws IOException {
        turn[0] = index;
        GameServer.Reply reply = new GameServer.Reply(81);
        reply.out.writeByte(index);
        reply.out.writeByte(index == 0 ? PLAYER_SECONDS : ENEMY_SECONDS);
        reply.out.writeByte(random.nextInt(101) - 50);
        client.send(reply);
    }
}
