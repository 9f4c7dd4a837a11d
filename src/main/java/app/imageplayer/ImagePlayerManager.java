package app.imageplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import app.player.PlayerEventDispatcher;

import events.PlayerEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import luma.media.ImageTracksUpdate;
import luma.media.ImageTrack;
import luma.media.LumaImageTexture;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts an {@link ImagePlayerController} on a single-thread executor, forwards
 * track updates to it and reacts to the events it reports back.
 */
public final class ImagePlayerManager {
    public ExecutorService executor;
    public Future playbackTask;
    public ImagePlayerController controller;
    public Long sessionId;
    public float frameRate;
    public long startPosition;
    public PlayerEventDispatcher frameListener;
    public Function1 errorCallback;
    public Function0 stateCallback;
    public boolean startPending;
    public final Context context;
    public final Looper mainLooper;
    public final AtomicBoolean released;
    public List<ImageTrack> trackList;
    public List<LumaImageTexture> lumaTextures;

    /**
     * Only the application context is kept, so a player that outlives an activity does not hold
     * that activity.
     */
    public ImagePlayerManager(Context context) {
        this.context = context.getApplicationContext();
        mainLooper = Looper.getMainLooper();
        released = new AtomicBoolean(false);
        // Both lists start empty and non-null, so a start before any track update builds a
        // controller with no tracks and sends an empty texture list.
        lumaTextures = Collections.emptyList(); trackList = Collections.emptyList();
    }

    /**
     * Called with events reported back by the controller. An idle event either performs a start
     * that was deferred or, with no start pending, finishes teardown and drops both callbacks.
     */
    public final void handleEvent(PlayerEvent event) {
        if (Intrinsics.areEqual(event, IdleEvent.INSTANCE)) {
            if (startPending) {
                startPending = false;
                // startPlayback replaces executor, controller and playbackTask without shutting
                // down the ones it finds, so any earlier player must already be released.
                startPlayback();

                List<LumaImageTexture> finalList = lumaTextures;
                lumaTextures = finalList;

                ImagePlayerController current = controller;
                if (current != null) {
                    // The texture list is handed to the new controller through its own coroutine
                    // scope rather than assigned directly, because the controller's thread and
                    // looper may not be running yet.
                    SendWhenReadyTask task = new SendWhenReadyTask(current, finalList, null);
                    l3.R0(current.mainScope, null, null, task, 3);
                }
            } else {
                // With no start pending, idle means the player is finished. The callbacks are
                // cleared after release so no error or state report reaches the owner afterwards.
                release();
                stateCallback = null;
                errorCallback = null;
            }
        } else if (event instanceof PlayerErrorEvent) {
            // Copied to a local so a concurrent clear of the field between the check and the call
            // cannot cause a null dereference.
            Function1 callback = errorCallback;
            if (callback != null) {
                callback.invoke(((PlayerErrorEvent) event).error);
            }
        }
    }

    /**
     * Releases player resources: notifies the playback thread, cancels the playback
     * task and shuts down the executor. Safe to call multiple times.
     */
    public final void release() {
        // The released flag is set here and cleared by startPlayback, so repeated calls do nothing
        // until the player is started again.
        if (!released.get()) {
            startPending = false;
            ImagePlayerController current = controller;
            if (current != null) {
                Handler handler = current.messageHandler;
                if (handler != null) {
                    // message code handled by PlaybackMessageHandler
                    handler.sendMessage(handler.obtainMessage(4));
                }
            }
            Future task = playbackTask;
            if (task != null) {
                // Interrupts the thread if it is running; a blocked Looper.loop does not exit on
                // interrupt alone.
                task.cancel(true);
            }
            ExecutorService service = executor;
            if (service != null) {
                // shutdown does not wait for termination; the playback thread may still be ending
                // when release returns.
                service.shutdown();
            }
            released.set(true);
        }
    }

    /**
     * Starts image playback by submitting a new {@link ImagePlayerController} to a
     * fresh single-thread executor.
     */
    public final void startPlayback() {
        // A fresh executor is created on every start because release shuts the old one down and it
        // cannot be reused.
        executor = Executors.newSingleThreadExecutor();
        released.set(false);
        // Controller events are posted to the main looper, so handleEvent runs on the main thread.
        PlayerHandler controllerListener = new PlayerHandler(mainLooper, this);
        ImagePlayerController newController = controller = new ImagePlayerController(
                context,
                sessionId,
                trackList,
                startPosition,
                frameRate,
                frameListener,
                controllerListener);
        ExecutorService service = executor;
        playbackTask = service != null ? service.submit(newController) : null;
    }

    /**
     * Update the currently playing image source.
     */
    public final void updateSource(ImageTracksUpdate ImageTracksUpdate) {
        // Stored before the message is sent so that a controller created later also starts with
        // these tracks.
        trackList = ImageTracksUpdate.trackList;
        ImagePlayerController current = controller;
        if (current != null) {
            Handler handler = current.messageHandler;
            if (handler != null) {
                // message code handled by PlaybackMessageHandler
                handler.sendMessage(handler.obtainMessage(2, ImageTracksUpdate));
            }
        }
    }
}
