/*
 * Turns encoder events into callbacks for a recording and owns its muxer, output file, executor
 * and task. Completed stops the muxer and fires onStopped. Cancelled also deletes the output file
 * and fires onCancelled. Stopped either hands the muxer to the encoder's loopHandler as message 1
 * when a start is pending, or fires onFinished, deletes the file and cleans up. ErrorState fires
 * onError, deletes the file and cleans up. cleanup() stops the muxer, cancels the task, shuts down
 * the executor and drops every callback.
 */
package app.player2;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import app.dynamite.EncoderEvent;
import app.media.muxer.FileMuxer;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecordingController implements PlayerEventSink {
    public final Looper mainLooper = Looper.getMainLooper();

    public AudioEncoder2 audioEncoder;
    public ExecutorService executor;
    public Future task;
    public FileMuxer muxer;
    public File outputFile;
    public int trackIndex;
    public int frameCount;
    public long durationMs;
    /**
     * Multiplier for sample amplitude; the default 0.5 halves it.
     */
    public float gain = 0.5f;
    /** Recording format: sample rate (Hz) and bit rate (bit/s), set by the storyline's audio settings (MediaEventHandler code 2). */
    public int sampleRate;
    public int bitRate;
    /** One video frame in microseconds, the capture's target duration (StorylineCallback3 9 sets it). */
    public long frameDurationUs;

    /**
     * When set, the next Stopped event sends the muxer to the encoder to begin a new pass instead
     * of finishing.
     */
    public boolean startPending;

    public Function2 onStart;
    public Function1 onError;
    public Function0 onStopped;
    public Function0 onCancelled;
    public Function0 onFinished;

    /** The two values PlayerHandler reports with message 0 go to onStart. */
    @Override
    public final Function2 getOnValuesChanged() {
        return onStart;
    }

    @Override
    public final void handleEvent(EncoderEvent event) {
        if (Intrinsics.areEqual(event, Completed.INSTANCE)) {
            stopMuxer();
            Function0 onStopped = this.onStopped;
            if (onStopped != null) onStopped.invoke();
            // Both one-shot callbacks are cleared so that a repeated event cannot fire them again.
            this.onStopped = null;
            this.onCancelled = null;
        } else if (Intrinsics.areEqual(event, Cancelled.INSTANCE)) {
            stopMuxer();
            if (this.outputFile.exists()) this.outputFile.delete();
            Function0 onCancelled = this.onCancelled;
            if (onCancelled != null) onCancelled.invoke();
            this.onStopped = null;
            this.onCancelled = null;
        } else if (Intrinsics.areEqual(event, Stopped.INSTANCE)) {
            if (this.startPending) {
                startPending = false;
                AudioEncoder2 audioEncoder = this.audioEncoder;
                if (audioEncoder != null) {
                    FileMuxer muxer = this.muxer;
                    if (muxer != null) {
                        Handler handler = audioEncoder.loopHandler;
                        if (handler != null) {
                            // Message 1 carries the muxer to the encoder's loopHandler, and
                            // startPending is cleared first so that only one pass is begun.
                            handler.sendMessage(handler.obtainMessage(1, muxer));
                        }
                    } else {
                        throw new IllegalStateException("muxer");
                    }
                }
            } else {
                Function0 onFinished = this.onFinished;
                if (onFinished != null) onFinished.invoke();
                File outputFile = this.outputFile;
                if (outputFile != null && outputFile.exists()) {
                    File outputDir = this.outputFile;
                    if (outputDir != null) {
                        outputDir.delete();
                    } else throw new IllegalStateException("outputFile");
                }
                cleanup();
            }
        } else if (event instanceof ErrorState) {
            Function1 onError = this.onError;
            if (onError != null)
                onError.invoke(((ErrorState) event).error);
            File outputFile = this.outputFile;
            if (outputFile != null) {
                if (outputFile.exists() && (outputFile != null)) {
                    outputFile.delete();
                }
            } else throw new IllegalStateException("outputFile");
            cleanup();
        }
    }

    public final void cleanup() {
        stopMuxer();

        // cancel(true) interrupts the task's thread if it is running, and shutdown() stops the
        // executor from accepting new tasks.
        if (task != null) task.cancel(true);
        if (executor != null) executor.shutdown();

        onStart = null;
        onStopped = null;
        onCancelled = null;
        onError = null;
        onFinished = null;
    }

    /**
     * Does nothing when no muxer has been set.
     */
    public final void stopMuxer() {
        if (muxer != null) {
            FileMuxer muxer = this.muxer;
            if (muxer != null) {
                muxer.stopAndRelease();
            } else throw new IllegalStateException("muxer");

        }
    }

}
