package unnamed;

import java.io.IOException;

/**
 * The requests the client sends to the game server, each one message on the one connection.
 */
public final class NetworkClient {
    private static NetworkClient instance = new NetworkClient();
    public SocketSession connection = SocketSession.getInstance();

    public static NetworkClient getInstance() {
        return instance;
    }

    private void send(Message message) {
        connection.send(message);
        message.close();
    }

    public final void createRoom(byte type, String name) {
        Message message = new Message(7);
        try {
            message.writer().writeByte(type);
            message.writer().writeUTF(name);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void requestQuickPlay() {
        Message message = new Message(9);
        send(message);
    }

    /** Asks for the friends' ranking, the list's mode 2 (answered by message 9). */
    public final void requestFriendRanking() {
        Message message = new Message(103);
        send(message);
    }

    public final void addFriend(int id) {
        Message message = new Message(12);
        try {
            message.writer().writeInt(id);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void invite(boolean team, int id) {
        Message message = new Message(13);
        try {
            message.writer().writeBoolean(team);
            message.writer().writeInt(id);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void requestAvatar(int id) {
        Message message = new Message(14);
        try {
            message.writer().writeInt(id);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void leaveTeam(int teamType) {
        Message message = new Message(15);
        try {
            message.writer().writeInt(teamType);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void requestLeave(byte reason) {
        Message message = new Message(16);
        try {
            message.writer().writeByte(reason);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void requestOnlinePlayers(int page) {
        Message message = new Message(17);
        try {
            message.writer().writeInt(page);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void sendRequest(boolean all, int id) {
        Message message = new Message(20);
        try {
            message.writer().writeBoolean(all);
            message.writer().writeInt(id);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void requestTeamMembers(byte page, int teamId) {
        Message message = new Message(21);
        try {
            message.writer().writeByte(page);
            message.writer().writeInt(teamId);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void sendMail(int id, String text) {
        Message message = new Message(22);
        try {
            message.writer().writeInt(id);
            message.writer().writeUTF(text);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void sendRequest(byte kind, int id) {
        Message message = new Message(23);
        try {
            message.writer().writeByte(kind);
            message.writer().writeInt(id);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void joinTeam(int teamType, int teamId) {
        Message message = new Message(24);
        try {
            message.writer().writeInt(teamType);
            message.writer().writeInt(teamId);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void sendCommand(int command) {
        Message message = new Message(5);
        try {
            message.writer().writeByte(command);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void selectLevel(byte level) {
        Message message = new Message(30);
        try {
            message.writer().writeByte(level);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void leaveLevelSelect() {
        Message message = new Message(31);
        send(message);
    }

    public final void requestClanInfo(int clanId) {
        Message message = new Message(110);
        try {
            message.writer().writeInt(clanId);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void requestClanList(int page) {
        Message message = new Message(111);
        try {
            message.writer().writeInt(page);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void requestClanMembers() {
        Message message = new Message(112);
        send(message);
    }

    public final void requestTopClans(byte page) {
        Message message = new Message(113);
        try {
            message.writer().writeByte(page);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void requestClanIcon(int clanId) {
        Message message = new Message(114);
        try {
            message.writer().writeInt(clanId);
        } catch (IOException e) {
        }
        send(message);
    }

    public final void requestTraining(byte level) {
        Message message = new Message(120);
        try {
            message.writer().writeByte(level);
        } catch (IOException e) {
        }
        send(message);
    }
    /** Asks for the rooms (answered by message 30). */
    public final void requestRoomList() {
        send(new Message(130));
    }

    /** A text to one player, or with id -1 to the whole of the player's team. */
    public final void sendTeamMessage(int id, String text) {
        Message message = new Message(116);
        try {
            message.writer().writeInt(id);
            message.writer().writeUTF(text);
        } catch (IOException e) {
        }
        send(message);
    }
    /** Asks for the player's items, equipment and abilities (answered by message 60). */
    public final void requestEquipment() {
        send(new Message(150));
    }

    /** Keeps the battle item slots on the server: a type id a slot, -1 for a closed one. */
    public final void sendItemSlots(int[] slots) {
        Message message = new Message(151);
        try {
            for (int i = 0; i < slots.length; i++) {
                message.writer().writeByte(slots[i]);
            }
        } catch (IOException e) {
        }
        send(message);
    }
}
