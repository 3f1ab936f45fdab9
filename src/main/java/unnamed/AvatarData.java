package unnamed;

/**
 * Holds an avatar's id with its image bytes.
 */
public final class AvatarData
{
  public short id;
  public byte[] data;
}
