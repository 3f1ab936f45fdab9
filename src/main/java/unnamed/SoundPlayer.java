package unnamed;

/**
 * The sound volume, in percent. The game ships no sounds, so nothing plays at it.
 */
public final class SoundPlayer {
    public static int volume = 50;

    public static void setVolume(int percent) {
        // Stored as given, with no clamping to 0..100.
        volume = percent;
    }
}
