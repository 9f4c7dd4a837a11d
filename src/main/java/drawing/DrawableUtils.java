package drawing;

/**
 * Common base, under the name the files give it, of the audio encoder's results in
 * app.player.control (StoppedState, ReadyState, ErrorState); they are told apart by identity and
 * type. It declares no members.
 */
public abstract class DrawableUtils {
}
