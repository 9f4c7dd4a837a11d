package app.flow;

/**
 * Singleton scrub action with type 3.
 */
public final class ScrubAction extends PlaybackAction {
	public static final ScrubAction INSTANCE = new ScrubAction();

	public ScrubAction() {
		super(3);
	}
}
