package stubs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Part of the stand-in for the game server: the teams, their members and their icons, in memory.
 * It starts with three teams of made-up members. A team's first member is its leader; a team holds
 * at most 10 members; lists show 10 teams a page.
 */
final class Teams {
    static final int MAX = 10;

    static final class Team {
        int id;
        String name;
        String slogan;
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        int level = 1;
        int percent;
        int funds;
        byte[] icon;
        final List<GameServer.Account> members = new ArrayList<GameServer.Account>();
    }

    private final GameServer server;
    final List<Team> teams = new ArrayList<Team>();
    private int nextId = 1;

    Teams(GameServer server) {
        this.server = server;
        String[] names = { "Rồng Lửa", "Những Chiến Binh Bất Khả Chiến Bại Của Vùng Đất Phương Nam", "Sói Xám" };
        for (int i = 0; i < names.length; i++) {
            Team team = add(names[i], "Vì đồng đội");
            team.level = 12 - 4 * i;
            team.percent = 30 + 20 * i;
            team.funds = 90000 - 40000 * i;
            for (int m = 0; m < MAX - 4 * i; m++) {
                GameServer.Account member = new GameServer.Account();
                member.id = 1000 + 100 * i + m;
                member.name = "Lính " + member.id;
                member.level = 10 - m;
                team.members.add(member);
            }
        }
    }

    Team add(String name, String slogan) {
        Team team = new Team();
        team.id = nextId++;
        team.name = name;
        team.slogan = slogan;
        team.icon = Avatars.png(team.id);
        teams.add(team);
        return team;
    }

    Team find(int id) {
        for (Team team : teams) {
            if (team.id == id) {
                return team;
            }
        }
        return null;
    }

    Team teamOf(GameServer.Account account) {
        for (Team team : teams) {
            if (team.members.contains(account)) {
                return team;
            }
        }
        return null;
    }

    /** Higher level first, then more funds. */
    List<Team> top() {
        List<Team> top = new ArrayList<Team>(teams);
        Collections.sort(top, new Comparator<Team>() {
            public int compare(Team a, Team b) {
                return a.level != b.level ? b.level - a.level : b.funds - a.funds;
            }
        });
        return top;
    }

    synchronized void handle(Client client, int command, DataInputStream in) throws IOException {
        GameServer.Account me = client.account;
        if (me == null) {
            return;
        }
        Team mine = teamOf(me);
        switch (command) {
            case 110: { // team detail: team id
                Team team = find(in.readInt());
                if (team == null) {
                    client.sendText(3, "Không có đội này");
                } else {
                    detail(client, team);
                }
                break;
            }
            case 111: // team list: page
                list(client, 0, teams, in.readInt());
                break;
            case 113: // top teams: page
                list(client, 1, top(), in.readByte());
                break;
            case 112: // the members of one's own team, under its detail and icon
                state(client);
                if (mine == null) {
                    client.sendText(3, "Bạn chưa có đội");
                } else {
                    detail(client, mine);
                    icon(client, mine);
                    members(client, mine, 0);
                }
                break;
            case 114: { // icon: team id
                Team team = find(in.readInt());
                if (team != null) {
                    icon(client, team);
                }
                break;
            }
            case 21: { // a page of a team's members: page, team id
                byte page = in.readByte();
                Team team = find(in.readInt());
                if (team == null) {
                    client.sendText(3, "Không có đội này");
                } else {
                    members(client, team, page);
                }
                break;
            }
            case 115: { // create: name, slogan, note
                String name = in.readUTF();
                String slogan = in.readUTF();
                boolean taken = false;
                for (Team team : teams) {
                    taken |= team.name.equalsIgnoreCase(name);
                }
                if (mine != null) {
                    client.sendText(3, "Bạn đã ở trong đội " + mine.name);
                } else if (taken) {
                    client.sendText(3, "Tên đội " + name + " đã có");
                } else {
                    add(name, slogan).members.add(me);
                    client.sendText(3, "Đã thành lập đội " + name);
                }
                state(client);
                break;
            }
            case 24: { // join: list type, team id
                in.readInt();
                Team team = find(in.readInt());
                if (team == null) {
                    client.sendText(3, "Không có đội này");
                } else if (mine != null) {
                    client.sendText(3, "Bạn đã ở trong đội " + mine.name);
                } else if (team.members.size() >= MAX) {
                    client.sendText(3, "Đội " + team.name + " đã đủ người");
                } else {
                    team.members.add(me);
                    client.sendText(3, "Bạn đã vào đội " + team.name);
                }
                state(client);
                break;
            }
            case 15: // leave one's team: list type
                if (mine == null) {
                    client.sendText(3, "Bạn chưa có đội");
                } else {
                    mine.members.remove(me);
                    if (mine.members.isEmpty()) {
                        teams.remove(mine);
                    }
                    client.sendText(3, "Bạn đã rời đội " + mine.name);
                }
                state(client);
                break;
            case 116: { // a message: player id, or -1 for one's whole team; text
                int to = in.readInt();
                String text = in.readUTF();
                if (to == -1 && mine == null) {
                    client.sendText(3, "Bạn chưa có đội");
                    break;
                }
                String names = "";
                for (GameServer.Account account : to == -1 ? mine.members : everyone()) {
                    if (account != me && (to == -1 || account.id == to)) {
                        names += (names.length() == 0 ? "" : ", ") + account.name;
                    }
                }
                client.sendText(3, names.length() == 0 ? "Không có người nhận" : "Đã gửi \"" + text + "\" tới " + names);
                break;
            }
        }
    }

    private List<GameServer.Account> everyone() {
        List<GameServer.Account> all;
        synchronized (server) {
            all = new ArrayList<GameServer.Account>(server.accounts.values());
        }
        for (Team team : teams) {
            for (GameServer.Account member : team.members) {
                if (!all.contains(member)) {
                    all.add(member);
                }
            }
        }
        return all;
    }

    /** The player's team: its id (0 for none), its page in the top teams, its other members. */
    synchronized void state(Client client) throws IOException {
        Team mine = teamOf(client.account);
        GameServer.Reply reply = new GameServer.Reply(50);
        reply.out.writeInt(mine == null ? 0 : mine.id);
        reply.out.writeByte(mine == null ? 0 : top().indexOf(mine) / 10);
        reply.out.writeByte(mine == null ? 0 : mine.members.size() - 1);
        client.send(reply);
    }

    private void list(Client client, int type, List<Team> order, int page) throws IOException {
        state(client);
        int from = Math.min(Math.max(page, 0) * 10, order.size());
        List<Team> shown = order.subList(from, Math.min(from + 10, order.size()));
        GameServer.Reply reply = new GameServer.Reply(51);
        reply.out.writeByte(type);
        reply.out.writeShort(shown.size());
        for (Team team : shown) {
            write(reply.out, team);
        }
        client.send(reply);
    }

    private void detail(Client client, Team team) throws IOException {
        GameServer.Reply reply = new GameServer.Reply(52);
        write(reply.out, team);
        client.send(reply);
    }

    private void icon(Client client, Team team) throws IOException {
        GameServer.Reply reply = new GameServer.Reply(17);
        reply.out.writeShort(team.id);
        reply.out.writeShort(team.icon.length);
        reply.out.write(team.icon);
        client.send(reply);
    }

    /** Message 16: the page, then each member; the leader shows as ready. */
    private void members(Client client, Team team, int page) throws IOException {
        int from = Math.min(Math.max(page, 0) * 10, team.members.size());
        List<GameServer.Account> shown = team.members.subList(from, Math.min(from + 10, team.members.size()));
        GameServer.Reply reply = new GameServer.Reply(16);
        reply.out.writeByte(page);
        reply.out.writeShort(shown.size());
        for (GameServer.Account member : shown) {
            reply.out.writeInt(member.id);
            reply.out.writeUTF(member.name);
            reply.out.writeShort(member.avatarId);
            reply.out.writeInt(member.level);
            reply.out.writeBoolean(member == team.members.get(0));
        }
        client.send(reply);
    }

    private static void write(DataOutputStream out, Team team) throws IOException {
        out.writeInt(team.id);
        out.writeUTF(team.name);
        out.writeUTF(team.members.get(0).name);
        out.writeInt(team.level);
        out.writeByte(team.percent);
        out.writeInt(team.funds);
        out.writeUTF(team.slogan);
        out.writeByte(team.members.size());
        out.writeByte(MAX);
        out.writeUTF(team.date);
    }
}
