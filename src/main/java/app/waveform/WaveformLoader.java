/*
 * Runs one waveform extraction at a time on a single-thread executor, choosing a WaveformDecoder
 * or an OscillogramWorker for the requested range. Each worker gets an OscillogramHandler on the
 * main looper with this loader as its listener. handleEvent acts on the Completed, Idle, Failed
 * and Cancelled states. load$default stores the request; if a worker is still active it cancels
 * that worker and marks the request pending, and the next Idle state restarts it with the stored
 * values.
 */
package app.waveform;

import android.content.Context;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import luma.media.AudioData;
import worker.CancellableWorker;

public final class WaveformLoader implements OscillogramListener {
    public final Context appContext;
    public final Looper looper;

    public ExecutorService executor;
    /**
     * The current worker, kept so load$default can cancel it.
     */
    public CancellableWorker callback;
    /**
     * Future of the submitted worker, which cancelTasks cancels with interruption.
     */
    public Future task;

    /**
     * True from runTask until the next handleEvent. A callback that starts a new load sets it
     * again, which keeps the new callbacks from being cleared.
     */
    public boolean running;
    /**
     * Set when a load arrives while a worker is active, and consumed by the next Idle state.
     */
    public boolean pending;
    public Function1 onCompleteCallback;
    public Function1 onErrorCallback;
    public Function0 onCancelCallback;

    public Function1 onSuccessCallback;

    public boolean isExactGrabbing;
    public String uriString;
    /**
     * Must be non-null when runTask reads it, or UninitializedPropertyAccessException is thrown.
     */
    public AudioData audioData;
    public long startTime;
    public long endTime;
    /**
     * Null selects the default resolution in runTask.
     */
    public Integer bitrate;

    public WaveformLoader(Context context) {
        this.appContext = context.getApplicationContext();
        this.looper = Looper.getMainLooper();
        this.uriString = "";
    }

    /**
     * Kotlin default-argument bridge: mask bit 32 resets bitrate to null, and bits 128, 256 and
     * 512 clear the completion, error and cancel callbacks. No other bit changes anything here.
     */
    public static void load$default(WaveformLoader waveformLoader, boolean isExactGrabbing, String uriString, AudioData audioData, long startTime, long endTime, Integer bitrate, Function1 onComplete, Function1 onError, Function0 onCancel, int mask) {
        Integer bitrateOrDefault;
        if ((mask & 32) != 0) {
            bitrateOrDefault = null;
        } else {
            bitrateOrDefault = bitrate;
        }
        Function1 completeCallback = (mask & 128) != 0 ? null : onComplete;
        Function1 errorCallback = (mask & 256) != 0 ? null : onError;
        Function0 cancelCallback = (mask & 512) != 0 ? null : onCancel;
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        // The request is stored before the restart decision, so a pending restart uses these
        // newest values and callbacks.
        waveformLoader.isExactGrabbing = isExactGrabbing;
        waveformLoader.uriString = uriString;
        waveformLoader.audioData = audioData;
        waveformLoader.startTime = startTime;
        waveformLoader.endTime = endTime;
        waveformLoader.bitrate = bitrateOrDefault;
        waveformLoader.onSuccessCallback = null;
        waveformLoader.onCompleteCallback = completeCallback;
        waveformLoader.onErrorCallback = errorCallback;
        waveformLoader.onCancelCallback = cancelCallback;
        ExecutorService executorService = waveformLoader.executor;
        // A null or shut-down executor means no worker is active, because cancelTasks shuts the
        // executor down on every terminal state.
        if (executorService == null || executorService.isShutdown()) {
            waveformLoader.runTask(uriString, bitrateOrDefault, startTime, endTime);
        } else {
            // A task is still running: cancel it and restart once it reports back.
            waveformLoader.pending = true;
            CancellableWorker worker = waveformLoader.callback;
            if (worker != null) {
                worker.cancel();
            }
        }
    }

    /**
     * Each terminal branch shuts the worker down before invoking its callback. A load started from
     * inside the callback therefore sees a shut-down executor and runs immediately.
     */
    public final void handleEvent(HelpAndSettingsState state) {
        // Cleared first; runTask sets it again if a callback starts a new load.
        this.running = false;
        if (state instanceof Completed) {
            cancelTasks();
            Function1 completeCallback = this.onCompleteCallback;
            if (completeCallback != null) {
                completeCallback.invoke(state);
            }
            // Callbacks are cleared only if no new load started during the callback, because a new
            // load would have installed its own.
            if (!this.running) {
                this.onCompleteCallback = null;
                this.onCancelCallback = null;
                this.onErrorCallback = null;
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(state, Idle.INSTANCE)) {
            // Idle with a pending request restarts with the stored parameters, keeps the callbacks
            // and reports nothing.
            if (this.pending) {
                this.pending = false;
                cancelTasks();
                runTask(this.uriString, this.bitrate, this.startTime, this.endTime);
                return;
            }
            // Idle without a pending request is reported in the same way as a cancel.
            cancelTasks();
            Function0 cancelCallback = this.onCancelCallback;
            if (cancelCallback != null) {
                cancelCallback.invoke();
            }
            if (!this.running) {
                this.onCompleteCallback = null;
                this.onCancelCallback = null;
                this.onErrorCallback = null;
                return;
            }
            return;
        }
        if (state instanceof Failed) {
            cancelTasks();
            Function1 errorCallback = this.onErrorCallback;
            if (errorCallback != null) {
                errorCallback.invoke(((Failed) state).error);
            }
            if (!this.running) {
                this.onCompleteCallback = null;
                this.onCancelCallback = null;
                this.onErrorCallback = null;
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(state, Cancelled.INSTANCE)) {
            cancelTasks();
            Function0 cancelCallback = this.onCancelCallback;
            if (cancelCallback != null) {
                cancelCallback.invoke();
            }
            if (!this.running) {
                this.onCompleteCallback = null;
                this.onCancelCallback = null;
                this.onErrorCallback = null;
            }
        }
    }

    /**
     * Interrupts the current future and shuts the executor down. Afterwards isShutdown is true,
     * which load$default reads as idle.
     */
    public final void cancelTasks() {
        Future future = this.task;
        if (future != null) {
            future.cancel(true);
        }
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    /**
     * Creates a new executor and worker for the request. WaveformDecoder handles ranges of at most
     * 360000 when bitrate is null or at least 1600, and OscillogramWorker handles everything else.
     */
    public final void runTask(String uriString, Integer bitrate, long startTime, long endTime) {
        this.executor = Executors.newSingleThreadExecutor();
        Looper looper = this.looper;
        Intrinsics.checkNotNullExpressionValue(looper, "looper");
        OscillogramHandler handler = new OscillogramHandler(looper, this);
        this.running = true;
        long duration = endTime - startTime;
        Context context = this.appContext;
        // For example, startTime 0 and endTime 120000 with no bitrate take this branch, while
        // endTime 400000, or a bitrate of 800, takes the other one.
        if (duration <= 360000 && (bitrate == null || bitrate.intValue() >= 1600)) {
            AudioData audioData = this.audioData;
            if (audioData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("audioData");
                throw null;
            }
            long startUs = 0;
            // When the range covers (almost) the whole file, read it completely.
            if (Math.abs(audioData.origDuration - duration) < 1000) {
                AudioData exactAudioData = this.audioData;
                if (exactAudioData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioData");
                    throw null;
                }
                endTime = exactAudioData.origDuration * 1000;
            } else {
                // Otherwise both bounds are scaled by 1000, so 30000 to 90000 becomes 30,000,000
                // to 90,000,000.
                startTime *= 1000;
                endTime *= 1000;
                startUs = startTime;
            }
            Intrinsics.checkNotNullExpressionValue(context, "context");
            boolean exactGrabbing = this.isExactGrabbing;
            AudioData taskAudioData = this.audioData;
            if (taskAudioData != null) {
                this.callback = new WaveformDecoder(context, exactGrabbing, uriString, taskAudioData, startUs, endTime, handler);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("audioData");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            boolean exactGrabbing = this.isExactGrabbing;
            AudioData sampledAudioData = this.audioData;
            if (sampledAudioData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("audioData");
                throw null;
            }
            long startUs = startTime * 1000;
            long endUs = endTime * 1000;
            int resolution;
            if (bitrate != null) {
                resolution = bitrate.intValue();
            } else {
                // Without a bitrate the worker gets 1600, the same value the branch condition
                // tests.
                resolution = 1600;
            }
            this.callback = new OscillogramWorker(context, exactGrabbing, uriString, sampledAudioData, startUs, endUs, resolution, handler);
        }
        ExecutorService executorService = this.executor;
        // The executor was created at the top of this method, so the worker is always submitted
        // here.
        this.task = executorService != null ? executorService.submit(this.callback) : null;
    }
}
