package player.worker;

import android.os.Looper;

import app.media.handler.MediaHandler;

import app.player.handler.CompleteState;
import app.player.handler.ErrorState;

import app.player.handler.IdleState;
import app.player.handler.StoryboardEvent;

import collections.ListUtils;

import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import java.util.ArrayList;

/**
 * Base class for processes that run on their own thread and keep their outcome in [state].
 */
public abstract class PlayerWorker implements Runnable {
    public static final String TAG = PlayerWorker.class.getName();

    public final Looper looper;
    public MediaHandler dispatcher;
    public StoryboardEvent state;
    public final ArrayList pending;

    public PlayerWorker(Looper looper) {
        this.looper = looper;
        this.state = IdleState.INSTANCE;
        this.pending = new ArrayList();
    }

    public abstract void prepare();

    public abstract void execute();

    public abstract void cleanup();

    /**
     * Inherited from [Runnable] interface. Used to begin the execution of the background process.
     */
    @Override
    public final void run() {
        // create the handler on the given looper
        dispatcher = new MediaHandler(this, looper);
        // raise the thread priority
        android.os.Process.setThreadPriority(-8);
        // run the process
        try {
            // Subclasses report early termination by replacing the Idle state; only a state still
            // Idle after execute() becomes Complete with a copy of pending.
            execute();
            if (state instanceof IdleState)
                // if the flow is not interrupted
                state = new CompleteState(ListUtils.copyList(pending));
        } catch (Exception error) {
            // A PlayerException is kept as is, while any other exception is wrapped as a
            // StoryboardError that carries only its message.
            state = error instanceof PlayerException
                    ? new ErrorState((PlayerException) error)
                    : new ErrorState(new PlayerException.StoryboardError(error.getMessage()));
        } finally {
            // Runs after success and after failure alike, so cleanup() must not assume that
            // execute() finished.
            cleanup();
        }
    }
}
