package app.player.progress;

import states.ViewFinder;

/**
 * StoppedState represents the player in a stopped state.
 * A shared instance is available through INSTANCE.
 */
public final class StoppedState extends ViewFinder {
	/**
	 * Stateless, so one shared instance represents every stop.
	 */
	public final static StoppedState INSTANCE = new StoppedState();
}
