/*
 * Base for a thread task that produces a bitmap. run() creates the handler on the given looper,
 * raises the thread to urgent-display priority, calls the subclass's process() and records the
 * outcome in state. If process() leaves state as Idle, it becomes Completed with the bitmap field.
 * Any exception becomes an ErrorResult, with non-player exceptions wrapped as StoryboardError.
 * release() runs afterwards in every case.
 */
package app.render;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;

import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.media.handler.MediaHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.effects.state.Completed;
import app.effects.state.DecodeResult;
import app.effects.state.ErrorResult;
import app.effects.state.IdleResult;

public abstract class BitmapRenderer implements Runnable {
    public final Looper looper;
    public MediaHandler handler;

    /**
     * Starts as Idle; if process() sets it, run() keeps that value instead of Completed.
     */
    public DecodeResult state;
    public static final int INITIAL = 0;
    public final AtomicBoolean running;
    public Bitmap bitmap;

    public BitmapRenderer(Looper looper) {
        this.looper = looper;
        this.state = IdleResult.INSTANCE;
        this.running = new AtomicBoolean(false);
    }

    @Override
    public final void run() {
        handler = new MediaHandler(this, looper);
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        running.set(false);

        try {
            process();
            if (state instanceof IdleResult) {
                state = new Completed(bitmap);
            }
        } catch (Exception e) {
            if (e instanceof PlayerException) {
                state = new ErrorResult((PlayerException) e);
            } else {
                state = new ErrorResult(new PlayerException.StoryboardError(e.getMessage()));
            }
        } finally {
            release();
        }
    }

    public abstract void process();

    public abstract void release();
}
