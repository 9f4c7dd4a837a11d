package app.flow;

/**
 * Singleton scrub action with type 3.
 */
public final class ScrubAction extends PlaybackAction {
	public static final ScrubAction INSTANCE = new ScrubAction();

	/**
	 * The scrub buttons' actions as the storyline receives them among the player's project actions
	 * (StorylineCallback2 kind 26 compares by identity): forward, rewind, and the stop that cancels the scrub.
	 */
	public static final app.player4.ProjectAction Forward = new Direction("Forward");
	public static final app.player4.ProjectAction Rewind = new Direction("Rewind");
	public static final app.player4.ProjectAction Stop = new Direction("Stop");

	/** One scrub direction; only its identity matters. */
	public static final class Direction extends app.player4.ProjectAction {
		public final String name;

		Direction(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public ScrubAction() {
		super(3);
	}
}
