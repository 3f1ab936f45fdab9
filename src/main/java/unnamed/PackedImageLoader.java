/*
 * Reads a packed image archive and hands out images from it by name. Either constructor parses the
 * same layout, from a byte array or a class resource: a count byte, then per entry a length byte,
 * that many XORed name bytes and a two-byte size, then all entries' data back to back, XORed too.
 * Parsing records each entry's start offset and size, so getImage can decode a slice of the one
 * shared buffer.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class PackedImageLoader
{
    private byte[] imageData;
    private int[] entryOffsets;
    private int[] entrySizes;
    private String[] entryNames;
    private int entryCount;
    /**
     * Header bytes consumed: 1 for the count plus 3 and the name length per entry, so names of 4
     * and 6 bytes end it at 17.
     */
    private int readPosition;
    private String resourcePath;
    private DataInputStream input;

    private byte[] xorKey =
    {
            'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'
    };
    private int xorKeyLength = xorKey.length;

    /**
     * Khởi tạo bằng mảng byte
     */
    public PackedImageLoader(byte[] data)
    {
        ByteArrayInputStream byteInput = new ByteArrayInputStream(data);
        this.input = new DataInputStream(byteInput);

        int offset = 0;
        int totalSize = 0;
        readPosition = 0;

        try
        {
            entryCount = this.input.readUnsignedByte();
            readPosition++;

            entryNames = new String[entryCount];
            entryOffsets = new int[entryCount];
            entrySizes = new int[entryCount];

            for (int i = 0; i < entryCount; i++)
            {
                byte nameLength = this.input.readByte();
                byte[] nameBytes = new byte[nameLength];
                this.input.readFully(nameBytes);
                decrypt(nameBytes);

                entryNames[i] = new String(nameBytes);
                // Offsets are running sums of the sizes: sizes 120, 80 and 300 give offsets 0, 120
                // and 200 and a 500-byte buffer.
                entryOffsets[i] = offset;
                entrySizes[i] = this.input.readUnsignedShort();

                offset += entrySizes[i];
                totalSize += entrySizes[i];
                // Counts the length byte, the name bytes and the two size bytes.
                readPosition += nameLength + 3;
            }

            imageData = new byte[totalSize];
            this.input.readFully(imageData);
            // The data block is XORed as one array, so its key position starts at 0, apart from
            // each name.
            decrypt(imageData);
        }
        catch (IOException e)
        {
        }
        // Reached after success or a read failure; a failure leaves the arrays holding what was
        // read before it.
        close();
    }

    /**
     * Khởi tạo từ file trong tài nguyên
     */
    public PackedImageLoader(String resourcePath)
    {
        int offset = 0;
        int totalSize = 0;
        this.resourcePath = resourcePath;
        readPosition = 0;

        input = new DataInputStream(getClass().getResourceAsStream(this.resourcePath));

        try
        {
            entryCount = input.readUnsignedByte();
            readPosition++;

            entryNames = new String[entryCount];
            entryOffsets = new int[entryCount];
            entrySizes = new int[entryCount];

            for (int i = 0; i < entryCount; i++)
            {
                byte nameLength = input.readByte();
                byte[] nameBytes = new byte[nameLength];
                input.readFully(nameBytes);
                decrypt(nameBytes);

                entryNames[i] = new String(nameBytes);
                entryOffsets[i] = offset;
                entrySizes[i] = input.readUnsignedShort();

                offset += entrySizes[i];
                totalSize += entrySizes[i];
                readPosition += nameLength + 3;
            }

            imageData = new byte[totalSize];
            input.readFully(imageData);
            decrypt(imageData);
        }
        catch (IOException e)
        {
        }
        close();
    }

    /**
     * Giải mã bằng XOR
     */
    private void decrypt(byte[] bytes)
    {
        for (int i = 0; i < bytes.length; i++)
        {
            // Byte i is XORed with key byte i mod key length, so the key repeats; applying it
            // twice gives back the input.
            bytes[i] ^= xorKey[i % xorKeyLength];
        }
    }

    /**
     * Đóng luồng đọc
     */
    private void close()
    {
        try
        {
            if (input == null)
            {
                return;
            }
            this.input.close();
        }
        catch (IOException e)
        {
        }
    }

    /**
     * Lấy ảnh từ dữ liệu
     */
    public final Image getImage(String name)
    {
        for (int i = 0; i < this.entryCount; i++)
        {
            // Names must match exactly; with duplicate names the first entry wins.
            if (this.entryNames[i].compareTo(name) == 0)
            {
                return Image.createImage(this.imageData, this.entryOffsets[i], this.entrySizes[i]);
            }
        }
        
        // A missing name logs to standard output and returns null, so callers must handle null.
        System.out.println("File '" + name + "' not found!");
        return null;
    }
}
