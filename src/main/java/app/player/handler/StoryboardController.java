/*
 * Starts and supervises one storyboard job at a time, reporting results on the main looper.
 * startTask works out cell size from requestData, thumbHeight and gridWidth, builds either a
 * StoryboardVideoTask or a StoryboardBitmapTask, and submits it to a new single-thread executor.
 * Outcomes return through a PlayerEventHandler into handleEvent, which calls onComplete,
 * onFinished or onError and then release. requestData must be set before startTask, and
 * restartPending makes the next FinishedState start a new task instead of finishing.
 */
package app.player.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;


import kotlin.math.MathKt;
import player.worker.PlayerWorker;

public final class StoryboardController implements StoryboardEventHandler {

    public final Context context;

    public final Looper looper;

    public StoryboardRequestData requestData;

    public ExecutorService executor;

    public Future future;

    public PlayerWorker task;

    /**
     * When true, the next FinishedState runs startTask again instead of reporting finished; both
     * that path and a failed start reset it to false.
     */
    public boolean restartPending;

    public boolean useHardwareDecoder;

    public Map headers;

    public Function1 onStart;

    public Function1 onComplete;

    public Function1 onError;

    public Function0 onFinished;

    public int thumbHeight;

    /**
     * Total width in pixels that a row of cells is divided across; thumbHeight is the target
     * height of each cell.
     */
    public int gridWidth;

    public StoryboardController(Context context) {
        this.context = context.getApplicationContext();
        this.looper = Looper.getMainLooper();
        this.headers = MapsKt.emptyMap();
    }

    /**
     * Each of the three handled events ends in release, except a FinishedState with restartPending
     * set, which restarts instead. IdleState and any other event are ignored.
     */
    public final void handleEvent(StoryboardEvent event) {
        if (event instanceof CompleteState) {
            Function1 callback = onComplete;
            if (callback != null) {
                callback.invoke(((CompleteState) event).thumbList);
            }
            release();
        } else if (Intrinsics.areEqual(event, FinishedState.INSTANCE)) {
            if (restartPending) {
                restartPending = false;
                startTask();
            } else {
                Function0 callback = onFinished;
                if (callback != null) {
                    callback.invoke();
                }
                release();
            }
        } else if (event instanceof ErrorState) {
            Function1 callback = onError;
            if (callback != null) {
                callback.invoke(((ErrorState) event).error);
            }
            release();
        }
    }

    /**
     * Cancels the current future with interruption, shuts the executor down and drops the three
     * result callbacks, so later events reach no callback. The onStart callback and the executor
     * and future fields themselves are left in place.
     */
    public final void release() {
        Future it = future;
        if (it != null) {
            it.cancel(true);
        }
        ExecutorService executor = this.executor;
        if (executor != null) {
            executor.shutdown();
        }
        onComplete = null;
        onFinished = null;
        onError = null;
    }

    public final void startTask() {
        // A new executor on every start; whatever executor was here before is shut down first.
        ExecutorService previous = this.executor;
        if (previous != null) {
            previous.shutdown();
        }
        executor = Executors.newSingleThreadExecutor();
        Looper looper = this.looper;
        PlayerEventHandler uiHandler = new PlayerEventHandler(looper, this);
        StoryboardRequestData requestData = this.requestData;
        if (requestData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storyboardRequestData");
            throw null;
        }

        // Rotated portrait videos use the inverted aspect ratio
        float rotation = requestData.videoMetadataRotation;
        float scaleFactor;
        // Example: ratio 16/9 at rotation 90 gives scaleFactor 0.5625, so cells become portrait.
        // Negative angles such as -90 are matched too.
        if (rotation != 90.0f && rotation != 270.0f && rotation != -90.0f && rotation != -270.0f) {
            scaleFactor = requestData.videoMetadataRatio;
        } else {
            scaleFactor = 1.0f / requestData.videoMetadataRatio;
        }

        PlayerWorker task;
        if (requestData.isVideo) {
            // Example: thumbHeight 100 and scaleFactor 1.7778 give thumbWidth 178. With gridWidth
            // 1000, that gives columns round(5.62) = 6, width round(166.67) = 167 and height
            // round(167 / 1.7778) = 94, so the cells fill the grid width.
            int thumbWidth = MathKt.roundToInt(this.thumbHeight * scaleFactor);
            int columns = MathKt.roundToInt((float) this.gridWidth / thumbWidth);
            int width = MathKt.roundToInt((float) this.gridWidth / columns);
            int height = MathKt.roundToInt(width / scaleFactor);
            float degrees = requestData.videoMetadataRotation;
            // A negative rotation is moved into the range 0 to 360 for the video task; for
            // example, -90 becomes 270.
            if (degrees < 0.0f) {
                degrees = 360.0f + degrees;
            }
            task = new StoryboardVideoTask(
                context,
                looper,
                useHardwareDecoder,
                headers,
                requestData.videoExtractorType,
                width,
                height,
                columns,
                degrees,
                requestData.videoMetadataRatio,
                requestData.keyFrameInterval,
                requestData.uriString,
                requestData.startPositionMs,
                requestData.endPositionMs,
                uiHandler
            );
        } else {
            Bitmap image = requestData.image;
            if (image != null) {
                int thumbHeight = this.thumbHeight;
                // The bitmap path uses the image's own aspect ratio and truncates the width
                // without fitting it to the grid. For example, a 1200×600 image at thumbHeight 100
                // gives ratio 2 and thumbWidth 200, and gridWidth 1000 then gives count rint(5.0)
                // = 5.
                float ratio = (float) image.getWidth() / image.getHeight();
                int thumbWidth = (int) (this.thumbHeight * ratio);
                int count = (int) (float) Math.rint((float) this.gridWidth / thumbWidth);
                task = new StoryboardBitmapTask(looper, thumbWidth, thumbHeight, count, image, uiHandler);
            } else {
                task = null;
            }
        }

        this.task = task;
        if (task != null) {
            Future future = null;
            ExecutorService executor = this.executor;
            if (executor != null) {
                future = executor.submit(task);
            }
            this.future = future;
        } else {
            // A missing task, which only happens on the image path with a null image, reports a
            // StoryboardError to onError and releases. restartPending is cleared first so that no
            // restart follows.
            restartPending = false;
            Function1 callback = onError;
            if (callback != null) {
                callback.invoke(new PlayerException.StoryboardError("Can't start null task"));
            }
            release();
        }
    }
}
