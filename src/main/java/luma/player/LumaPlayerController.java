/*
 * Drives playback through a VideoPlayerController worker. startPlayer builds the worker from
 * params, the current asset list and the frame-rate-adjusted duration and start offset, then
 * submits it to a new single-thread executor. play, seekTo and updateAssets post numbered messages
 * to the worker's Handler. updateTextures passes a SurfaceHandlerPoller for the worker's scope to
 * l3.R0, and expireTimers changes decoder timeouts under the renderers lock. handleEvent restarts
 * or releases the player on a StopEvent and, on a missing-file error, flags the matching asset and
 * resends the tracks. worker stays null until startPlayer runs, so these calls do nothing before
 * then.
 */
package luma.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import app.player.PlayerEventDispatcher;
import app.reverse.player.ContextHolder;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import player2.VideoDecoder;

import events.PlayerEvent;

import app.async.AsyncUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.android.HandlerDispatcher;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import luma.media.LumaPlayerTexture;
import luma.media.PlayAsset;
import luma.media.VideoAudioTrack;
import luma.media.VideoTracksUpdate;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class LumaPlayerController implements LumaPlayer {
    public final Context appContext;
    public final ContextHolder scopeContext;
    public Job playerScope;
    public final Looper mainLooper;
    public PlayerEventDispatcher frameSource;
    public VideoPlayerController worker;
    /**
     * Multiplied by 1000 in startPlayer and then passed through AsyncUtils.adjustForFrameRate
     * before it reaches the worker.
     */
    public long startOffsetSec;
    public long durationSec;
    /**
     * Holds the copies made by the last updateTextures call; handleEvent reapplies them after a
     * pending resume restarts the player.
     */
    public List textureList;
    /**
     * Starts empty and is replaced by updateAssets. startPlayer hands it to the worker, and
     * handleEvent scans it for VideoAudioTrack entries on a file-not-found error.
     */
    public List assetList;
    /**
     * Must be set before startPlayer runs, which reads it three times and throws if it is null.
     */
    public VideoPlayerParams params;
    public Function1 completionListener;
    public Function0 readyListener;
    /**
     * Receives the exception of every ErrorEvent; cleared together with stateListener when a
     * StopEvent arrives with no resume pending.
     */
    public Function1 errorListener;
    public Function0 stateListener;
    public Function2 frameListener;
    public Future runTask;
    public ExecutorService executor;
    /**
     * When true, the next StopEvent starts a new player instead of releasing this one. release
     * resets it to false.
     */
    public boolean resumePending;
    /**
     * Lets release tear down only once per start; startPlayer sets it back to false.
     */
    public final AtomicBoolean released;

    public LumaPlayerController(Context context) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        this.textureList = (List)EmptyList.INSTANCE;
        this.assetList = (List)EmptyList.INSTANCE;
        this.released = new AtomicBoolean(false);
        // The application context is kept instead of the context passed in.
        this.appContext = context.getApplicationContext();
        final Job job = SupervisorKt.SupervisorJob(null);
        final kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // Pairs a SupervisorJob with the main dispatcher's immediate variant and stores the result
        // in scopeContext.
        final CoroutineContext mainContext = job.plus(((HandlerDispatcher) MainDispatcherLoader.dispatcher).getImmediate());
        this.scopeContext = new ContextHolder(mainContext, (Object) null);
        this.mainLooper = Looper.getMainLooper();
    }

    @Override
    public final void expireTimers() {
        // The worker is read once into a local, so the lock and list used below belong to the same
        // instance.
        final VideoPlayerController worker = this.worker;
        if (worker != null) {
            final ReentrantLock lock = worker.renderersLock;
            // The lock is held while iterating, so ClearFinishedTasks cannot clear the list in the
            // middle of this loop.
            lock.lock();
            try {
                for (final VideoDecoder decoder : (ArrayList<VideoDecoder>) worker.renderers) {
                    decoder.dequeueTimeoutUs.set(10000L);
                }
            }
            finally {
                lock.unlock();
            }
        }
    }

    @Override
    public final void handleEvent(PlayerEvent event) {
        // StopEvent is a singleton, so this test matches only StopEvent.INSTANCE.
        if (Intrinsics.areEqual((Object)event, (Object)StopEvent.INSTANCE)) {
            if (this.resumePending) {
                this.resumePending = false;
                // A new worker is created and the stored textures are sent to it, because
                // updateTextures targets whichever worker is current.
                this.startPlayer();
                this.updateTextures(this.textureList);
            }
            else {
                // The listeners are dropped after release, so later events no longer reach them.
                this.release();
                this.stateListener = null;
                this.errorListener = null;
            }
        }
        else if (event instanceof ErrorEvent) {
            final PlayerException exception = ((ErrorEvent)event).exception;
            // Only a FileNotFoundError rewrites the assets; every ErrorEvent still reaches
            // errorListener below.
            if (exception instanceof PlayerException.FileNotFoundError) {
                final Iterable iterable = this.assetList;
                // Only VideoAudioTrack entries are kept. The update sent below therefore carries
                // only these tracks, and updateAssets makes that list the new assetList.
                final ArrayList list = new ArrayList();
                for (final Object o : iterable) {
                    if (o instanceof VideoAudioTrack) {
                        list.add(o);
                    }
                }
                // collectionSizeOrDefault presizes the list, using 10 when the source is not a
                // Collection.
                final ArrayList list2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                for (final VideoAudioTrack videoAudioTrack : (ArrayList<VideoAudioTrack>) list) {
                    final Iterable playAssets = videoAudioTrack.playAssets;
                    final ArrayList list3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(playAssets, 10));
                    for (PlayAsset playAsset : (Iterable<PlayAsset>) playAssets) {
                        final int assetId = playAsset.assetId;
                        final Integer playAssetId = ((PlayerException.FileNotFoundError)exception).getPlayAssetId();
                        // When getPlayAssetId returns null no asset matches, and the tracks are
                        // resent unchanged.
                        if (playAssetId != null && assetId == playAssetId.intValue()) {
                            // Marks the asset whose file could not be found.
                            playAsset = PlayAsset.copy(playAsset, null, null, false, null, null, null, 0.0f, true, 1048575);
                        }
                        list3.add(playAsset);
                    }
                    // The track is rebuilt with the new asset list, which holds the flagged copy
                    // and the original assets.
                    list2.add(VideoAudioTrack.withPlayAssets(videoAudioTrack, list3));
                }
                final List list4 = (List)list2;
                final VideoPlayerController worker = this.worker;
                long n;
                if (worker != null) {
                    // The worker's current position is reused so the track update keeps its place.
                    // It is 0 when there is no worker.
                    n = worker.playbackPosition;
                }
                else {
                    n = 0L;
                }
                this.updateAssets(new VideoTracksUpdate(n, new ArrayList(list4)));
            }
            final Function1 errorListener = this.errorListener;
            if (errorListener != null) {
                errorListener.invoke((Object)exception);
            }
        }
    }

    @Override
    public final void play(long offset) {
        final VideoPlayerController worker = this.worker;
        if (worker != null) {
            final AtomicBoolean playing = worker.playing;
            // Playback is paused first and seeking is marked before the message is posted.
            if (playing.get()) {
                playing.set(false);
            }
            worker.seeking.set(true);
            final Handler handler = worker.handler;
            if (handler != null) {
                // Any queued message 2 is removed first, so only the newest offset waits in the
                // queue.
                handler.removeMessages(2);
                handler.sendMessage(handler.obtainMessage(2, (Object)offset));
            }
        }
    }

    @Override
    public final void seekTo(long position) {
        VideoPlayerController videoPlayerController;
        if ((videoPlayerController = this.worker) != null) {
            // excludedTrackId is reset to 0 and playback is stopped before the seek.
            videoPlayerController.excludedTrackId.set(0);
            videoPlayerController.playing.set(false);
            final Handler handler = videoPlayerController.handler;
            if (handler != null) {
                // Every pending callback and message is dropped, including queued plays and asset
                // updates, before message 3 with the target position is posted.
                handler.removeCallbacksAndMessages((Object)null);
                handler.sendMessage(handler.obtainMessage(3, (Object)position));
            }
        }
    }

    @Override
    public final void updateTextures(final List lumaPlayerTextureList) {
        Intrinsics.checkNotNullParameter((Object) lumaPlayerTextureList, "lumaPlayerTextureList");
        final ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(lumaPlayerTextureList, 10));
        // Each texture is copied as a new LumaPlayerTexture with its surface, 0 and its
        // textureNumber. A null surfaceTexture throws.
        for (final LumaPlayerTexture texture : (List<LumaPlayerTexture>) lumaPlayerTextureList) {
            final int index = texture.textureNumber;
            final SurfaceTexture surfaceTexture = texture.surfaceTexture;
            Intrinsics.checkNotNullParameter((Object) surfaceTexture, "surfaceTexture");
            list.add(new LumaPlayerTexture(surfaceTexture, 0, index));
        }
        this.textureList = (List)list;
        final VideoPlayerController worker = this.worker;
        if (worker != null) {
            // The poller receives the list passed in, not the copies stored in textureList.
            l3.R0(worker.scope, null, null, new SurfaceHandlerPoller(worker, (List)lumaPlayerTextureList, null), 3);
        }
    }

    public final void updateAssets(final VideoTracksUpdate videoTracksUpdate) {
        // The list is stored even when no worker exists, so the next startPlayer uses it.
        this.assetList = videoTracksUpdate.trackList;
        final VideoPlayerController worker = this.worker;
        if (worker != null) {
            final Handler handler = worker.handler;
            if (handler != null) {
                // Unlike play, earlier message 4 entries are not removed, so successive updates
                // stay queued in order.
                handler.sendMessage(handler.obtainMessage(4, (Object)videoTracksUpdate));
            }
        }
    }

    /**
     * params must be set before this runs; if it is null, Intrinsics.throwUninitializedPropertyAccessException is called with its name and
     * nothing is started.
     */
    public final void startPlayer() {
        final ExecutorService previousExecutor = this.executor;
        if (previousExecutor != null) {
            // shutdown stops the old executor from taking new tasks but does not interrupt one
            // already running.
            previousExecutor.shutdown();
        }
        this.executor = Executors.newSingleThreadExecutor();
        // Cleared so that a later release tears down the new worker.
        this.released.set(false);
        final Looper mainLooper = this.mainLooper;
        Intrinsics.checkNotNullExpressionValue((Object)mainLooper, "looper");
        final PlayerEventHandler eventHandler = new PlayerEventHandler(mainLooper, this);
        final Context appContext = this.appContext;
        Intrinsics.checkNotNullExpressionValue((Object)appContext, "context");
        final VideoPlayerParams params = this.params;
        Future future = null;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerParams");
            throw null;
        }
        final List assetList = this.assetList;
        // Example: a durationSec of 5 gives 5000, which adjustForFrameRate then adjusts using
        // projectFrameRate.
        final long n = this.durationSec * 1000L;
        final VideoPlayerParams v = this.params;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerParams");
            throw null;
        }
        final long v2 = AsyncUtils.adjustForFrameRate(v.projectFrameRate, n);
        final long n2 = this.startOffsetSec * 1000L;
        final VideoPlayerParams v3 = this.params;
        if (v3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerParams");
            throw null;
        }
        // The event handler is bound to the main looper, and the new worker replaces any earlier
        // one in the field.
        final VideoPlayerController worker = (this.worker = new VideoPlayerController(appContext, params, assetList, v2, AsyncUtils.adjustForFrameRate(v3.projectFrameRate, n2), this.frameSource, eventHandler));
        final ExecutorService executor = this.executor;
        // The future is kept so release can cancel the task. executor was assigned just above, so
        // the null branch is not taken here.
        this.runTask = (executor != null) ? executor.submit(worker) : future;
    }

    @Override
    public final void release() {
        try {
            // If a step below throws, released stays false, and a later release call runs the
            // teardown again.
            if (!this.released.get()) {
                this.resumePending = false;
                final VideoPlayerController worker = this.worker;
                if (worker != null) {
                    // Teardown runs in order: the worker is released, its task is cancelled with
                    // interruption, then the executor is shut down.
                    worker.release();
                }
                final Future runTask = this.runTask;
                if (runTask != null) {
                    runTask.cancel(true);
                }
                final ExecutorService executor = this.executor;
                if (executor != null) {
                    executor.shutdown();
                }
                this.released.set(true);
                final Closeable closeable;
                // scopeContext is closed only when it implements Closeable; otherwise nothing is
                // closed.
                if (this.scopeContext instanceof Closeable) {
                    closeable = (Closeable)this.scopeContext;
                }
                else {
                    closeable = null;
                }
                if (closeable != null) {
                    closeable.close();
                }
            }
        }
        catch (Throwable thrown) {
            // Any Throwable is rethrown unchanged, including checked ones.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from close()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
