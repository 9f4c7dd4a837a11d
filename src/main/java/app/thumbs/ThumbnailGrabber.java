package app.thumbs;

import android.os.Looper;
import android.os.Process;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.frame.FrameGrabber;
import app.frame.Idle;
import app.frame.ThumbsComplete;
import app.frame.ThumbsError;
import app.media.handler.MediaHandler;

import java.util.LinkedHashMap;

public abstract class ThumbnailGrabber implements Runnable {
    public static final int DEFAULT_FLAG = 0;
    public MediaHandler handler;
    public final Looper looper;
    public FrameGrabber listener;
    public final LinkedHashMap frames;
    public app.frame.GrabResult result;

    public ThumbnailGrabber(Looper looper) {
        this.looper = looper;
        this.result = Idle.INSTANCE;
        this.frames = new LinkedHashMap();
    }

    public abstract void grabFrames() throws InterruptedException;

    public abstract void setUp();

    public abstract void tearDown();

    /**
     * Stop asked by the grabber's restart (app.frame.ThumbnailGrabber sends message 0; MediaHandler
     * kind 4 runs this): the workers' setUp marks the grab for a retry and cancels the listener,
     * which is that stop.
     */
    public final void stop() {
        setUp();
    }

    @Override
    public final void run() {
        // The handler is built on the thread that runs this object, bound to the looper passed to
        // the constructor.
        this.handler = new MediaHandler(this, this.looper);
        // -8 is above the default priority of 0, since lower values mean higher priority on
        // Android.
        Process.setThreadPriority(-8);
        try {
            grabFrames();
            // Only report completion when no other result was set while grabbing
            if (this.result instanceof Idle) {
                this.result = new ThumbsComplete(this.frames);
            }
        } catch (Exception e) {
            // Every exception becomes a ThumbsError. A PlayerException is kept as it is; any other
            // exception is wrapped, keeping only its message.
            this.result = e instanceof PlayerException ? new ThumbsError((PlayerException) e) : new ThumbsError(new PlayerException.ThumbsGrabberError(e.getMessage()));
        } finally {
            // Runs whether grabbing succeeds or fails.
            tearDown();
        }
    }
}
