package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message to or from the server: a command id and its payload.
 */
public final class Message {
    public byte command;
    private ByteArrayOutputStream buffer;
    private DataOutputStream output;
    private DataInputStream input;

    public Message(int command) {
        this.command = (byte)command;
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(buffer);
    }

    /** A message received with its payload. */
    public Message(int command, byte[] data) {
        this.command = (byte)command;
        this.input = new DataInputStream(new ByteArrayInputStream(data));
    }

    public final DataOutputStream writer() {
        return output;
    }

    public final DataInputStream reader() {
        return input;
    }

    public final byte[] getData() {
        return buffer.toByteArray();
    }

    public final void close() {
        try {
            if (output != null) {
                output.close();
            }
            if (input != null) {
                input.close();
            }
        } catch (Exception e) {
        }
    }
}
