/*
 * Type-777 playback action; PlaybackPositionTracker starts its position state with INSTANCE.
 */
package app.flow;

public final class IdleAction extends PlaybackAction {
	public static final IdleAction INSTANCE = new IdleAction();

	public IdleAction() {
		super(777);
	}
}
