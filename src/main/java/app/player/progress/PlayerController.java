package app.player.progress;

import app.cleanup.RunnableTask;
import app.playback4.PlaybackMessageHandler;
import states.ViewFinder;

/**
 * PlayerController class is an abstract implementation of RunnableTask that defines the basic structure of a player controller.
 * It holds the player state, initializes the state to StoppedState, and its runTask() method sends a message to the handler.
 */
public abstract class PlayerController extends RunnableTask {

	/**
	 * Every controller starts in StoppedState.
	 */
	public  ViewFinder state = StoppedState.INSTANCE;
	public PlaybackMessageHandler handler;
	public static final String TAG = PlayerController.class.getName();

	@Override
	public final void runTask() {
		// Does nothing until a handler is attached; otherwise posts message 0.
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(0));
		}
	}

}
