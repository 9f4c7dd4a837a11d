/*
 * Type-2 playback action; the tracker publishes it only after a move over 1 ms.
 */
package app.flow;

public final class SeekEndAction extends PlaybackAction {
	public static final SeekEndAction INSTANCE = new SeekEndAction();

	public SeekEndAction() {
		super(2);
	}
}
