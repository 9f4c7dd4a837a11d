/*
 * Type-1 playback action shared through INSTANCE; filtered by the tracker's 1 ms check.
 */
package app.flow;

public final class SeekStartAction extends PlaybackAction {
	public static final SeekStartAction INSTANCE = new SeekStartAction();

	public SeekStartAction() {
		super(1);
	}
}
