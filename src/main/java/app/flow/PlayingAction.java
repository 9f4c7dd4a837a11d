package app.flow;

/**
 * Singleton action of a position update made while the project plays.
 * Behaviour not shown by any caller: only compared by identity (StorylineActionHandler); type 4 is
 * the code no other action takes.
 */
public final class PlayingAction extends PlaybackAction {
	public static final PlayingAction INSTANCE = new PlayingAction();

	public PlayingAction() {
		super(4);
	}
}
