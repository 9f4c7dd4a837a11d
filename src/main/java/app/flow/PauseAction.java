/*
 * Type-9 playback action; the tracker publishes its position without touching isPlaying.
 */
package app.flow;

public final class PauseAction extends PlaybackAction {
	public static final PauseAction INSTANCE = new PauseAction();

	public PauseAction() {
		super(9);
	}
}
