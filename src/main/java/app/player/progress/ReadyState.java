package app.player.progress;

import states.ViewFinder;

/**
 * The `ReadyState` class offers two shared instances of this state.
 */
public final class ReadyState extends ViewFinder {
	/**
	 * Two separate instances; since equals is not overridden here, they compare unequal by
	 * identity.
	 */
	public final static ReadyState INSTANCE = new ReadyState();
	public final static  ReadyState ALT_INSTANCE = new ReadyState();
}
