package coroutines;

/**
 * The R8 merge class under this name: the base class that app.playback4.PlayerCommand/PlayerError (events AudioPlayer.handleEvent takes) and app.media.ContentTaskSingleton extend, so it is open with a public constructor.
 */
public class CoroutineUtils {
    public CoroutineUtils() {
    }
}
