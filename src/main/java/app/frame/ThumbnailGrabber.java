/*
 * Runs one thumbnail job at a time on a single-thread executor and turns its outcome into caller
 * callbacks. start stores the request and the callbacks, and with no live executor calls
 * launchWorker, which builds either a video grabber or a bitmap renderer and submits it. If a job
 * may still be running, start only sets restartPending and posts message 0 to that worker's
 * handler. handleState consumes outcomes: a pending restart relaunches with the newest settings,
 * otherwise the matching callback runs and release shuts everything down.
 */
package app.frame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThumbnailGrabber {

    public final Context context;
    public final Looper looper;
    /**
     * Null until the first launch and replaced on every launch; release and launchWorker shut it,
     * so isShutdown tells start whether a job may still be live.
     */
    public ExecutorService executor;

    /**
     * Last submitted renderer; start reaches its handler to ask it to stop.
     */
    public app.thumbs.ThumbnailGrabber worker;
    public Future<?> future;

    public boolean enabled;
    public Map shaderCodeMap = MapsKt.emptyMap();
    public EffectGroup grabberMode;
    public int maxWidth;
    public int maxHeight;
    public List foregroundFilters;
    public List backgroundFilters;
    public List transformationModes;
    public ThumbsRequestData thumbsRequestData;

    public Function1 onProgress;
    public Function1 onComplete;
    public Function1 onError;
    public Function0 onCancel;

    /**
     * Set by start while a job is live; the next Complete or Retry state clears it and relaunches
     * instead of reporting.
     */
    public boolean restartPending;

    public ThumbnailGrabber(Context context) {
        this.context = context.getApplicationContext();
        this.looper = Looper.getMainLooper();
    }

    public void start(
            boolean enabled,
            Map shaderCodeMap,
            EffectGroup grabberMode,
            List foregroundPlayerVideoFilterList,
            List backgroundPlayerVideoFilterList,
            List grabberTransformationModeDataList,
            ThumbsRequestData thumbsRequestData,
            Function1 onProgress,
            Function1 onComplete,
            Function1 onError,
            Function0 onCancel
    ) {
        Intrinsics.checkNotNullParameter(shaderCodeMap, "shaderCodeMap");
        Intrinsics.checkNotNullParameter(grabberMode, "grabberMode");
        Intrinsics.checkNotNullParameter(foregroundPlayerVideoFilterList, "foregroundPlayerVideoFilterList");
        Intrinsics.checkNotNullParameter(backgroundPlayerVideoFilterList, "backgroundPlayerVideoFilterList");
        Intrinsics.checkNotNullParameter(grabberTransformationModeDataList, "grabberTransformationModeDataList");
        Intrinsics.checkNotNullParameter(thumbsRequestData, "thumbsRequestData");

        this.enabled = enabled;
        this.shaderCodeMap = shaderCodeMap;
        this.grabberMode = grabberMode;
        //set thumbs size
        this.maxWidth = 300;
        this.maxHeight = 200;
        this.foregroundFilters = foregroundPlayerVideoFilterList;
        this.backgroundFilters = backgroundPlayerVideoFilterList;
        this.transformationModes = grabberTransformationModeDataList;
        this.thumbsRequestData = thumbsRequestData;

        this.onProgress = onProgress;
        this.onComplete = onComplete;
        this.onError = onError;
        this.onCancel = onCancel;

        // The new settings are already stored above, so the live job's result is dropped and
        // handleState relaunches with them.
        if (executor != null && !executor.isShutdown()) {
            restartPending = true;
            if (worker != null) {
                // ask the running worker to stop; it reports back with the Retry state
                Handler handler = worker.handler;
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(0));
                }
            }
        } else {
            launchWorker();
        }
    }

    /**
     * States other than the three handled here, such as Idle, leave all fields unchanged.
     */
    public void handleState(GrabResult state) {
        if (state instanceof ThumbsComplete) {
            // A result finishing after a restart request is stale and is discarded without calling
            // onComplete.
            if (restartPending) {
                restartPending = false;
                launchWorker();
                return;
            }
            Function1 complete = onComplete;
            if (complete != null) complete.invoke(((ThumbsComplete) state).thumbMap);
            release();
        } else if (Intrinsics.areEqual(state, Retry.INSTANCE)) {
            if (restartPending) {
                restartPending = false;
                launchWorker();
            } else {
                Function0 cancel = onCancel;
                if (cancel != null) cancel.invoke();
                release();
            }
        } else if (state instanceof ThumbsError) {
            Function1 err = onError;
            if (err != null) err.invoke(((ThumbsError) state).error);
            release();
        }
    }

    /**
     * Cancels with interruption and shuts the executor, so the next start launches afresh; the
     * three end callbacks are cleared while onProgress is kept.
     */
    public void release() {
        if (future != null)
            future.cancel(true);
        if (executor != null)
            executor.shutdown();

        onComplete = null;
        onCancel = null;
        onError = null;
    }

    public void launchWorker() {
        // shutdown lets an already running task finish but accepts nothing new.
        if (executor != null) executor.shutdown();
        executor = Executors.newSingleThreadExecutor();

        ThumbnailHandler thumbnailHandler = new ThumbnailHandler(looper, ThumbnailGrabber.this);

        if (thumbsRequestData.isVideo) {
            // Video path: positionMs is passed times 1000, so 2500 becomes 2500000, with the fixed
            // 300x200 bounds.
            VideoFrameGrabber videoGrabber = new VideoFrameGrabber(
                    context,
                    looper,
                    enabled,
                    shaderCodeMap,
                    thumbsRequestData.extractorType,
                    thumbsRequestData.uriString,
                    1000 * thumbsRequestData.positionMs,
                    maxWidth,
                    maxHeight,
                    thumbsRequestData.videoRotation,
                    thumbsRequestData.videoBitrate,
                    thumbsRequestData.videoWidth,
                    thumbsRequestData.videoHeight,
                    foregroundFilters,
                    backgroundFilters,
                    thumbsRequestData.globalTransformation,
                    thumbsRequestData.cropping,
                    thumbsRequestData.veldaDexOpacity,
                    thumbnailHandler
            );
            worker = videoGrabber;
            future = executor != null ? executor.submit(videoGrabber) : null;
        } else if (thumbsRequestData.image != null) {
            // Bitmap path: the source size comes from the bitmap itself, and only this path
            // receives grabberMode and transformationModes.
            FrameRenderThread frameRenderer = new FrameRenderThread(
                    context,
                    looper,
                    enabled,
                    grabberMode,
                    shaderCodeMap,
                    maxWidth,
                    maxHeight,
                    thumbsRequestData.image.getWidth(),
                    thumbsRequestData.image.getHeight(),
                    thumbsRequestData.image,
                    thumbsRequestData.backgroundImage,
                    foregroundFilters,
                    backgroundFilters,
                    transformationModes,
                    thumbsRequestData.globalTransformation,
                    thumbsRequestData.cropping,
                    thumbsRequestData.veldaDexOpacity,
                    thumbnailHandler
            );
            worker = frameRenderer;
            future = executor != null ? executor.submit(frameRenderer) : null;
        } else {
            // With neither video nor bitmap nothing is submitted and the fresh executor is shut at
            // once, so a later start launches again.
            executor.shutdown();
        }
    }
}
