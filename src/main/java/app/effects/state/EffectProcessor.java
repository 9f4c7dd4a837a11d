/*
 * Runs one effect render at a time on a single-thread executor and hands the outcome to caller
 * callbacks. start stores the parameters, then either launches through startRender or, while an
 * executor is live, sets pendingRestart and messages the running task. onResult sends a bitmap to
 * onProgress, an error to onError, and a cancellation to either a relaunch or onFinished, calling
 * release afterward in every case except the relaunch.
 */
package app.effects.state;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.ExtractorType;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EffectProcessor {
    public final Looper looper;
    public final Context context;

    public Map shaderCodeMap = MapsKt.emptyMap();
    public ExtractorType extractorType = ExtractorType.Native;
    public String uriString = "";
    public long startTimeUs;
    public long endTimeUs;
    public int width;
    public int height;
    public float rotation;
    public int intensity;
    /**
     * Set when start arrives while a render is live; the next Cancelled result clears it and
     * relaunches instead of reporting onFinished.
     */
    public boolean pendingRestart;

    public ExecutorService executor;
    public StoryboardDecoder renderTask;
    public Future<?> task;

    /**
     * These are replaced on every start and nulled by release, so each call site copies the field
     * to a local and null-checks it first.
     */
    public Function1 onProgress;
    public Function0 onFinished;
    public Function1 onError;


    public EffectProcessor(Context context) {
        this.context = context.getApplicationContext();
        this.looper = Looper.getMainLooper();
    }


    /**
     * Only the map, extractor type and URI are checked for null; a null callback is simply skipped
     * in onResult.
     */
    public final void start(Map shaderMap, ExtractorType type, String uri, long startTimeMs, long endTimeMs, float rotation, int intensity, int width, int height, Function1 onProgress, Function1 onError, Function0 onFinished) {
        Intrinsics.checkNotNullParameter(shaderMap, "shaderCodeMap");
        Intrinsics.checkNotNullParameter(type, "videoExtractorType");
        Intrinsics.checkNotNullParameter(uri, "uriString");

        this.shaderCodeMap = shaderMap;
        this.extractorType = type;
        this.intensity = intensity;
        this.uriString = uri;
        // Millisecond arguments become microseconds, so 2500 ms is stored as 2,500,000.
        this.startTimeUs = startTimeMs * 1000;
        this.endTimeUs = endTimeMs * 1000;
        this.width = width;
        this.height = height;
        // Negative angles gain one turn, so -90 becomes 270; 360 is added only once, so -450
        // becomes -90.
        this.rotation = rotation >= 0f ? rotation : rotation + 360f;
        this.onProgress = onProgress;
        this.onError = onError;
        this.onFinished = onFinished;

        // A null or shut-down executor is the state release leaves behind, so in that case no
        // render is active and a new one starts at once.
        if (this.executor == null || this.executor.isShutdown()) {
            startRender();
        } else {
            // A render is still running: mark a restart and ask the running task to stop.
            this.pendingRestart = true;
            final StoryboardDecoder task = this.renderTask;

            if (task != null) {
                final Handler handler = task.handler;

                if (handler != null) {
                    final Message message = handler.obtainMessage(0);
                    handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Results of any other type, such as IdleResult, match no branch and change nothing.
     */
    public final void onResult(DecodeResult result) {
        if (result instanceof Completed) {
            final Function1 onProgress = this.onProgress;

            if (onProgress != null) {
                onProgress.invoke(((Completed) result).bitmap);
            }

            release();
        } else if (Intrinsics.areEqual(result, Cancelled.INSTANCE)) {
            // start already overwrote the fields with the latest parameters, so the relaunched
            // render uses them and keeps the current callbacks.
            if (this.pendingRestart) {
                this.pendingRestart = false;
                startRender();
            } else {
                final Function0 onFinished = this.onFinished;

                if (onFinished != null) {
                    onFinished.invoke();
                }

                release();
            }
        } else if (result instanceof ErrorResult) {
            final Function1 onError = this.onError;

            if (onError != null) {
                onError.invoke(((ErrorResult) result).error);
            }

            release();
        }
    }

    /**
     * cancel(true) interrupts the worker if it is running, and shutdown leaves the executor in the
     * state start checks for; with the callbacks cleared, a later onResult invokes nothing.
     */
    public final void release() {
        final Future<?> task = this.task;

        if (task != null) {
            task.cancel(true);
        }

        final ExecutorService executor = this.executor;

        if (executor != null) {
            executor.shutdown();
        }

        this.onProgress = null;
        this.onFinished = null;
        this.onError = null;
    }

    public final void startRender() {
        final ExecutorService previous = this.executor;

        if (previous != null) {
            previous.shutdown();
        }

        this.executor = Executors.newSingleThreadExecutor();

        final EffectCallbackHandler callback = new EffectCallbackHandler(this.looper, this);
        final Context context = this.context;
        final Looper looper = this.looper;

        this.renderTask = new StoryboardDecoder(context, looper, this.shaderCodeMap, this.extractorType, this.width, this.height, this.uriString, this.startTimeUs, this.endTimeUs, this.rotation, this.intensity, callback);
        final ExecutorService executor = this.executor;
        this.task = executor != null ? executor.submit(this.renderTask) : null;
    }
}
