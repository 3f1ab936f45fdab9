package unnamed;

/**
 * Holds a level with a raw byte payload.
 */
public final class EntryData
{
  public short level;
  public byte[] data;
}
