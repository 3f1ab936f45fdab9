/*
 * Caches avatar entries in a static Hashtable keyed by Short id, and wraps RecordStore persistence
 * in small read and write helpers. loadAvatar tries the table first, then a bundled PNG under /av/
 * or a stored record named "avi" plus the id. Only when both fail does it send message 38 with the
 * id. writeRecord and readRecord keep each value in record 1 of its own store, and readText and
 * readByte return "" or 0 when that record is missing.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class AvatarCache {
    private static Hashtable avatars = new Hashtable();

    // Requests the avatar from the server when it is neither bundled nor stored.
    public static EntryData loadAvatar(short id) {
        EntryData entry = (EntryData)avatars.get(new Short(id));
        if (entry != null) {
            return entry;
        } else if ((entry = createAvatar(id)) != null) {
            avatars.put(new Short(id), entry);
            return entry;
        } else {
            NetworkClient client = NetworkClient.getInstance();
            Message message = new Message(38);

            try {
                message.writer().writeShort(id);
            } catch (IOException e) {
            }

            client.connection.send(message);
            message.close();
            // The empty entry is cached before any reply arrives, so later calls for the same id
            // return it instead of sending message 38 again.
            entry = new EntryData();
            entry.id = id;
            avatars.put(new Short(id), entry);
            return entry;
        }
    }

    public static void saveAvatar(EntryData entry) {
        // Writes to the same "avi" plus id store that createAvatar reads back on the next lookup.
        writeRecord("avi" + entry.id, entry.data);
    }

    private static EntryData createAvatar(short id) {
        Image image = ImageLoader.load("/av/" + id + ".png");
        if (image != null) {
            EntryData entry = new EntryData();
            entry.id = id;
            return entry;
        } else {
            // readRecord returns null when no store exists; bytes.length then throws inside the
            // try, the catch swallows it and image stays null.
            byte[] bytes = readRecord("avi" + id);

            try {
                image = Image.createImage(bytes, 0, bytes.length);
            } catch (Exception e) {
            }

            if (image != null) {
                EntryData entry = new EntryData();
                entry.id = id;
                return entry;
            } else {
                return null;
            }
        }
    }

    private static byte[] readRecord(String name) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, false);
            // Each store holds a single value at record id 1, which is the id the first addRecord
            // in a new store receives.
            byte[] record = store.getRecord(1);
            store.closeRecordStore();
            return record;
        } catch (Exception e) {
            closeStore(store);
            return null;
        }
    }

    // Closes a store that an error left open.
    private static void closeStore(RecordStore store) {
        try {
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    private static void writeRecord(String name, byte[] bytes) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, true);
            // An existing store has its record 1 overwritten; a new one gets it added.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, bytes, 0, bytes.length);
            } else {
                store.addRecord(bytes, 0, bytes.length);
            }

            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
            closeStore(store);
        }
    }

    public static void saveText(String name, String text) {
        // getBytes and the String constructor in readText both use the platform default encoding,
        // so text round-trips on the same device.
        writeRecord(name, text.getBytes());
    }

    public static String readText(String name) {
        byte[] bytes = readRecord(name);
        return bytes == null ? "" : new String(bytes);
    }

    public static void saveByte(String name, int value) {
        byte[] bytes = new byte[1];
        bytes[0] = (byte)value;
        writeRecord(name, bytes);
    }

    public static int readByte(String name) {
        byte[] bytes = readRecord(name);
        // The stored byte is sign-extended, so values saved above 127 read back negative: 200 is
        // saved as (byte)200 and read as -56.
        return bytes == null ? 0 : bytes[0];
    }
}
