/*
 * Runs one audio playback session at a time on a background thread. prepare builds a new
 * AudioPlayerController from the current tracks, position and playerParams, gives it a
 * PlayerMessageHandler bound to the main looper, and submits it to a fresh single-thread executor,
 * keeping the Future. handleEvent consumes PlayerCommand and PlayerError events: it may restart
 * preparation, release and notify, or report an error and fall back to Idle. setPosition, reset
 * and updateTrack steer the live controller and also keep the player's own fields current for the
 * next prepare. playerParams must be assigned before prepare is called.
 */
package app.playback4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import kotlin.collections.EmptyList;

import coroutines.CoroutineUtils;

import audio.player.AudioPlayerDecoder;

import luma.media.PlayAsset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import util.ViewFinder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayer {
    public final Context context;
    public AudioPlayerController player;
    /**
     * Set to true when release finishes its teardown and back to false once prepare starts;
     * release does nothing while it is true.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);
    public List tracks = EmptyList.INSTANCE;
    public PlayerState state = PlayerState.Idle;
    /**
     * Playback position passed to each new controller; -1 means none is chosen, and reset restores
     * it so that any later non-negative setPosition triggers a seek.
     */
    public long position = -1L;
    public Future playbackFuture;
    public Function1 onComplete;
    public Function2 onTrackChanged;
    public final Looper looper;
    public ExecutorService executor;
    public Function2 onTrackLoaded;
    /**
     * When set, a cancel event rebuilds the session through prepare instead of releasing it;
     * release clears it.
     */
    public boolean restartPending;
    public Function1 onStateChanged;
    public Function0 onCancel;
    public AudioPlayerParams playerParams;
    public boolean resetRequested;
    public Function1 onError;
    public Function1 onPrepared;
    /**
     * Set by prepare and cleared at the start of handleEvent, so after a callback runs it shows
     * whether that callback started a new prepare.
     */
    public boolean isPreparing;
    /**
     * Keeps the application context rather than the caller's, along with the main looper that
     * every PlayerMessageHandler is bound to.
     */
    public AudioPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context.getApplicationContext();
        this.looper = Looper.getMainLooper();
    }
    /**
     * First pauses the controller if it is rendering or has its own restart flag set. The seek
     * happens only when the position really changes: calling setPosition(500) twice seeks and
     * reports Buffering once, while the second call at most pauses.
     */
    public final void setPosition(long position) {
        AudioPlayerController controller = this.player;
        AtomicBoolean rendering = controller != null ? controller.rendering : null;
        boolean pauseNeeded = rendering != null && rendering.get();
        if (!pauseNeeded) {
            AudioPlayerController controller2 = this.player;
            if (controller2 != null) {
                AtomicBoolean restart = controller2.restartPending;
                if (restart != null) {
                    pauseNeeded = restart.get();
                }
            }
        }
        if (pauseNeeded) {
            controller = this.player;
            if (controller != null) {
                controller.pause();
            }
        }
        if (position != this.position) {
            this.position = position;
            setState(PlayerState.Buffering);
            AudioPlayerController controller3 = this.player;
            if (controller3 != null) {
                controller3.seekTo(position);
            }
        }
    }
    /**
     * Teardown order is: stop the controller, cancel its Future with interruption, shut down the
     * executor, and only then mark the player released. Clearing restartPending first stops a
     * later cancel event from re-preparing.
     */
    public final void release() {
        AtomicBoolean atomicBoolean = this.released;
        if (!atomicBoolean.get()) {
            this.restartPending = false;
            AudioPlayerController controller = this.player;
            if (controller != null) {
                controller.stop();
            }
            Future future = this.playbackFuture;
            if (future != null) {
                future.cancel(true);
            }
            ExecutorService service = this.executor;
            if (service != null) {
                service.shutdown();
            }
            atomicBoolean.set(true);
        }
    }
    /**
     * Stores the state and calls onStateChanged synchronously on the caller's thread, even when
     * the value has not changed.
     */
    public final void setState(PlayerState value) {
        this.state = value;
        Function1 stateChanged = this.onStateChanged;
        if (stateChanged != null) {
            stateChanged.invoke(value);
        }
    }
    /**
     * The old executor is only shut down, which lets work already queued on it finish but refuses
     * new tasks; the new executor runs only this session's controller.
     */
    public final void prepare() {
        ExecutorService previous = this.executor;
        if (previous != null) {
            previous.shutdown();
        }
        this.released.set(false);
        this.executor = Executors.newSingleThreadExecutor();
        Looper looper = this.looper;
        Intrinsics.checkNotNullExpressionValue(looper, "looper");
        PlayerMessageHandler playerMessageHandler = new PlayerMessageHandler(looper, this);
        this.isPreparing = true;
        Context context = this.context;

        Intrinsics.checkNotNullExpressionValue(context, "context");
        List list = this.tracks;
        long j = this.position;
        AudioPlayerParams audioPlayerParams = this.playerParams;
        // If params were never assigned, this raises Kotlin's uninitialized-property exception, so
        // prepare fails before any controller is built.
        if (audioPlayerParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioPlayerParams");
            throw null;
        }
        AudioPlayerController controller = this.player = new AudioPlayerController(context, list, j, audioPlayerParams, playerMessageHandler);
        ExecutorService service = this.executor;
        // Kept so that release can cancel the running controller.
        this.playbackFuture = service != null ? service.submit(controller) : null;
    }
    /**
     * Swaps the asset into the controller's track list and re-filters it. It then updates the
     * first decoder whose player id equals the asset id, once in the forward list and once in the
     * reverse list. The player's own list is updated last so the next prepare also sees the new
     * asset; with no controller, only that list changes.
     */
    public final void updateTrack(PlayAsset asset) {
        AudioPlayerController controller = this.player;
        if (controller != null) {
            controller.tracks = ViewFinder.replaceItem(controller.tracks, asset);
            controller.filterAudioTracks();
            
            Iterator it = controller.trackPlayers.iterator();
            while (it.hasNext()) {
                AudioPlayerDecoder next = (AudioPlayerDecoder) it.next();
                if (next.getPlayerId() == asset.assetId) {
                    next.updateAsset(asset);
                    break;
                }
            }
            Iterator reverseIterator = controller.reverseDecoders.iterator();
            while (true) {
                if (!reverseIterator.hasNext()) {
                    break;
                }
                AudioPlayerDecoder nextReverse = (AudioPlayerDecoder) reverseIterator.next();
                if (nextReverse.getPlayerId() == asset.assetId) {
                    nextReverse.updateAsset(asset);
                    break;
                }
            }
        }
        this.tracks = ViewFinder.replaceItem(this.tracks, asset);
    }

    /**
     * isPreparing is cleared first so that a prepare triggered from inside a callback can be
     * detected afterwards.
     */
    public final void handleEvent(CoroutineUtils event) {
        this.isPreparing = false;
        if (Intrinsics.areEqual(event, PlayerCommand.cancel)) {
            // A pending restart turns the cancel into a fresh prepare with the current tracks and
            // position, and no callback is notified.
            if (this.restartPending) {
                this.restartPending = false;
                prepare();
                return;
            }
            release();
            setState(PlayerState.Canceled);
            Function0 onCancel = this.onCancel;
            if (onCancel != null) {
                onCancel.invoke();
            }
            // Callbacks are dropped only if onCancel did not start a new prepare, which would
            // still need them.
            if (!this.isPreparing) {
                this.onComplete = null;
                this.onStateChanged = null;
                this.onCancel = null;
                this.onError = null;
            }
        } else if (event instanceof PlayerError) {
            PlayerException playerException = ((PlayerError) event).exception;
            // Missing content ends the session the way a cancel does: the player is released,
            // reports Canceled, and onError receives the exception.
            if (playerException instanceof PlayerException.AudioContentNotFoundError) {
                release();
                setState(PlayerState.Canceled);
                Function1 errorCallback = this.onError;
                if (errorCallback != null) {
                    errorCallback.invoke(playerException);
                }
                if (!this.isPreparing) {
                    this.onComplete = null;
                    this.onStateChanged = null;
                    this.onCancel = null;
                    this.onError = null;
                }
            } else {
                // Any other error is reported first, and the player then returns to Idle without
                // being released.
                Function1 function1 = this.onError;
                if (function1 != null) {
                    function1.invoke(playerException);
                }
                setState(PlayerState.Idle);
            }
        }
    }

    /**
     * Acts only on a prepared controller. It flags a seek and, if playback had completed, marks
     * the controller as rendering and posts message 1 to its handler. Without a handler, the
     * controller records a MultiAudioPlayerError and releases itself. The position returns to -1
     * in every case.
     */
    public final void reset() {
        this.resetRequested = true;
        AudioPlayerController controller = this.player;
        if (controller != null && controller.prepared.get()) {
            controller.seekRequested.set(true);
            if (controller.completed.get()) {
                controller.rendering.set(true);
                Handler handler = controller.controllerHandler;
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(1));
                } else {
                    controller.state = new PlayerError(PlayerException.MultiAudioPlayerError.INSTANCE);
                    controller.release();
                }
            }
        }
        this.position = -1L;
    }
}
