package unnamed;

/**
 * Holds an avatar's id with its image bytes.
 */
public final class EntryData
{
  public short id;
  public byte[] data;
}
