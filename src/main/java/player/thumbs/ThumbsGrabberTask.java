/*
 * Runnable base for thumbnail grabbing: run creates a MediaHandler on the given looper, calls the
 * subclass's grab, turns the outcome into a MediaState and calls finish last in every case. If
 * grab leaves result at its initial state, the entries it collected become a Complete result.
 */
package player.thumbs;

import android.os.Looper;

import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.media.handler.MediaHandler;

import java.util.LinkedHashMap;

import app.editor.state.Complete;
import app.editor.state.Error;
import app.editor.state.InitialState;
import app.player.events2.OverlayRenderer;

import app.editor.state.MediaState;

public abstract class ThumbsGrabberTask implements Runnable {
    public static final int NO_FLAGS = 0;
    /**
     * Keeps insertion order, so Complete lists entries in the order grab added them.
     */
    public final LinkedHashMap entries;
    public MediaHandler handler;
    public final Looper looper;
    public OverlayRenderer buffer;
    public MediaState result;

    public abstract void finish();

    public abstract void grab();

    public ThumbsGrabberTask(Looper looper) {
        this.looper = looper;
        this.result = InitialState.DEFAULT;
        this.entries = new LinkedHashMap();
    }

    @Override
    public final void run() {
        this.handler = new MediaHandler(this, this.looper);
        // Run the grabber thread above normal priority
        android.os.Process.setThreadPriority(-8);
        try {
            this.grab();
            if (this.result instanceof InitialState) {
                this.result = new Complete(this.entries);
            }
        } catch (Exception e) {
            // A PlayerException is stored as it is; any other exception is wrapped in a
            // ThumbsGrabberError that carries only its message.
            this.result = e instanceof PlayerException ? new Error((PlayerException) e) : new Error(new PlayerException.ThumbsGrabberError(e.getMessage()));
        } finally {
            this.finish();
        }

    }
}
