package states;

/**
 * Common base, under the name the files give it, of the player states in app.player.progress
 * (StoppedState, ReadyState, ErrorState; PlayerController.state holds one). It declares no members.
 */
public abstract class ViewFinder {
}
