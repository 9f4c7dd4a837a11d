/*
 * Presents a player API on top of a PlaybackController. Most calls become command objects passed
 * to handleCommand. Others reach the PlaybackRenderer directly through its lock, condition, atomic
 * counter and flags. The PlayerCallbacks built in the constructor reads the onX callback fields,
 * which load fills in before it sends InitPlayer. A coroutine scope on the main immediate
 * dispatcher holds the prepare job, and prepare and setRenderState cancel any earlier loadJob
 * first. renderer starts null, and every method here checks it before use.
 */
package player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import kotlin.collections.MapsKt;


import app.editor.ActionDispatcher;

import app.render.filter.BlendMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobKt;

import app.datastore.DispatchLambda;
import app.datastore.EntryKeyComparator;

import kotlinx.coroutines.android.HandlerDispatcher;

import luma.media.PlayerDuckingSettings;
import luma.media.PlaybackSpeed;
import luma.media.ScaleMode;
import luma.media.Video;

import app.player.EnableRender;
import app.player.InitPlayer;
import app.player.PlaybackController;
import app.player.PlayerNoArgCommand;
import app.player.SetFixedTotalDuration;
import app.player.SetPlayType;
import app.player.SetPlayerVideoEffect;

import rendering.PlaybackRenderer;
import rendering.RenderTask;
import rendering.RendererCallback;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import kotlinx.coroutines.CoroutineScope;

public class VideoPlayer implements RendererCallback {
    public final PlaybackController actionDispatcher;
    public final Context context;
    /**
     * The scope's Job has no parent, so its coroutines are tied to this player rather than to any
     * screen lifecycle.
     */
    public final CoroutineScope coroutineScope;
    public ExecutorService executor;
    public final Looper mainLooper;
    public Future pendingTask;
    public Function1 onAudioBufferChanged;
    public Function1 onAudioStateChanged;
    public Function0 onBuffering;
    public Function0 onCompletion;
    public Function0 onError;
    public Function1 onFrameRendered;
    public Function1 onMetadataChanged;
    public Function0 onPlaybackEvent;
    public Function1 onPositionChanged;
    public Function0 onPrepared;
    public Function1 onRenderModeChanged;
    public Function1 onTrackChanged;
    public Function1 onVideoEffectChanged;
    public Function1 onVideoSizeChanged;
    public boolean playWhenReady;
    public float playbackSpeed;
    public boolean isLooping;
    /**
     * Starts false, and stop sets it to false again.
     */
    public boolean isStopped;
    public Job loadJob;
    public Job seekJob;
    public PlaybackRenderer renderer;
    /**
     * Starts as an empty map; load replaces it with the caller's map.
     */
    public Map shaderCodeMap;

    public VideoPlayer(Context context) {
        this.context = context;
        PlayerCallbacks callbacks = new PlayerCallbacks(this);
        this.actionDispatcher = new PlaybackController(context, callbacks);
        this.mainLooper = Looper.getMainLooper();
        Job job = JobKt.Job(null);
        DefaultScheduler defaultScheduler = (DefaultScheduler) Dispatchers.getDefault();
        // The immediate main dispatcher runs a coroutine started from the main thread right away
        // instead of posting it.
        CoroutineContext coroutineContext = job.plus(((HandlerDispatcher) kotlinx.coroutines.Dispatchers.getMain()).getImmediate());
        this.coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(coroutineContext);
        this.shaderCodeMap = MapsKt.emptyMap();
        this.playbackSpeed = 1.0f;
    }

    /**
     * Static form with a bitmask of defaulted arguments: each set bit replaces the passed value
     * with its default. For example, mask 257 (1 + 256) forces looping to false and
     * audioBufferType to Normal and keeps every other argument. Only bits 1, 256, 2048, 4096,
     * 8192, 131072 and 262144 are read here.
     */
    public static void load(VideoPlayer player, boolean looping, boolean playWhenReady, Long startPosition, Map shaderCodeMap, List playerTrackList, float playerVolume, float speed, long totalDuration, ScaleMode audioBufferType, float duckingLevel, PlayerDuckingSettings playerDuckingSettings, ActionDispatcher actionDispatcher, Function2 onFrameCallback, Function0 onPlaybackEvent, Function1 onAudioBufferChanged, Function1 onVideoEffectChanged, Function0 onCompletion, Function2 onVideoExtractorTypeChanged, Function2 onAudioExtractorTypeChanged, int mask) {
        if ((mask & 1) != 0) {
            looping = false;
        }
        if ((mask & 256) != 0) {
            audioBufferType = ScaleMode.Normal;
        }
        if ((mask & 2048) != 0) {
            actionDispatcher = null;
        }
        if ((mask & 4096) != 0) {
            onFrameCallback = null;
        }
        if ((mask & 8192) != 0) {
            onPlaybackEvent = null;
        }
        if ((mask & 131072) != 0) {
            onVideoExtractorTypeChanged = EntryKeyComparator.VIDEO_EXTRACTOR_DEFAULT;
        }
        if ((mask & 262144) != 0) {
            onAudioExtractorTypeChanged = EntryKeyComparator.AUDIO_EXTRACTOR_DEFAULT;
        }

        // Throws NullPointerException at once if player is null.
        player.getClass();
        // The checks run after defaults are applied, so a masked extractor callback always passes.
        Intrinsics.checkNotNullParameter(shaderCodeMap, "shaderCodeMap");
        Intrinsics.checkNotNullParameter(playerTrackList, "playerTrackList");
        Intrinsics.checkNotNullParameter(audioBufferType, "audioBufferType");
        Intrinsics.checkNotNullParameter(onVideoExtractorTypeChanged, "onVideoExtractorTypeChanged");
        Intrinsics.checkNotNullParameter(onAudioExtractorTypeChanged, "onAudioExtractorTypeChanged");
        // Player state and callbacks are stored before InitPlayer is handled, so they are already
        // in place while the command runs.
        player.playWhenReady = playWhenReady;
        player.onAudioBufferChanged = onAudioBufferChanged;
        player.onCompletion = onCompletion;
        player.onPlaybackEvent = onPlaybackEvent;
        player.isLooping = looping;
        player.playbackSpeed = speed;
        player.shaderCodeMap = shaderCodeMap;
        player.onVideoEffectChanged = onVideoEffectChanged;
        InitPlayer initPlayer = new InitPlayer(
                playWhenReady, startPosition, playerTrackList, playerVolume, totalDuration, audioBufferType, duckingLevel, playerDuckingSettings, actionDispatcher, onFrameCallback,
                new DispatchLambda(player, 13), onCompletion, onVideoExtractorTypeChanged, onAudioExtractorTypeChanged, onVideoEffectChanged);
        // The DispatchLambda built in the constructor call above is bound to this player and
        // handed to the controller inside InitPlayer.
        player.actionDispatcher.handleCommand(initPlayer);
    }

    /**
     * Drawing is disabled on the renderer first, then the controller is told to stop rendering.
     */
    public final void pause() {
        PlaybackRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.drawEnabled.set(false);
        }
        this.actionDispatcher.handleCommand(new EnableRender(false));
    }

    /**
     * Order: stop playback, wake the renderer and post its task with 0, cancel any pending task,
     * shut down the executor, and then drop the renderer. With renderer set to null, later
     * renderer-related calls do nothing.
     */
    public final void release() {
        this.actionDispatcher.handleCommand(PlayerNoArgCommand.STOP);
        PlaybackRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.requestRedraw();
            Handler handler = renderer.workHandler;
            if (handler != null) {
                handler.post(new RenderTask(renderer, 0));
            }
        }
        Future future = this.pendingTask;
        if (future != null) {
            future.cancel(true);
        }
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
        }
        this.renderer = null;
        this.onVideoEffectChanged = null;
    }

    /**
     * Unlike release, this keeps the renderer, executor and callbacks. It posts the renderer task
     * with 1 instead of 0.
     */
    public final void stop() {
        this.isStopped = false;
        this.actionDispatcher.handleCommand(PlayerNoArgCommand.STOP);
        PlaybackRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.requestRedraw();
            Handler handler = renderer.workHandler;
            if (handler != null) {
                handler.post(new RenderTask(renderer, 1));
            }
        }
    }

    /**
     * The playback work is interrupted before a seek is queued (StateUpdateRunnable 11): the renderer's
     * waiting threads are woken, as {@link #signalRenderer} does.
     */
    public final void interrupt() {
        signalRenderer();
    }

    /**
     * Wakes every thread waiting on renderCondition. The lock must be held to signal the
     * condition, and it is released in finally even if signalling throws.
     */
    public final void signalRenderer() {
        PlaybackRenderer renderer = this.renderer;
        if (renderer != null) {
            ReentrantLock reentrantLock = renderer.renderLock;
            reentrantLock.lock();
            try {
                renderer.renderCondition.signalAll();
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    /**
     * Does nothing while the controller reports playing. setRenderState(1) already cancels
     * loadJob, so the second cancel finds it cancelled. The Job returned for the PrepareLambda
     * block is kept in loadJob so that the next prepare or setRenderState can cancel it.
     */
    public final void prepare() {
        if (!this.actionDispatcher.isPlaying()) {
            setRenderState(1);
            Job job = this.loadJob;
            if (job != null) {
                job.cancel(null);
            }
            PrepareLambda block = new PrepareLambda(this, null);
            this.loadJob = l3.R0(this.coroutineScope, null, null, block, 3);
        }
    }

    /**
     * Forwards the value as a SetFixedTotalDuration command. The renderer is not touched.
     */
    public final void seekTo(long j) {
        this.actionDispatcher.handleCommand(new SetFixedTotalDuration(j));
    }

    /**
     * Returns 0 when there is no renderer or no counter.
     */
    public final int getPendingCount() {
        PlaybackRenderer renderer = this.renderer;
        if (renderer != null) {
            AtomicInteger atomicInteger = renderer.pendingCount;
            if (atomicInteger != null) {
                return atomicInteger.get();
            }
        }
        return 0;
    }

    public final void setPlayType(PlaybackSpeed playType) {
        Intrinsics.checkNotNullParameter(playType, "playType");
        this.actionDispatcher.handleCommand(new SetPlayType(playType));
    }

    /**
     * After the effect command is sent, waiting render threads are woken only when pendingCount is
     * 0. With a non-zero count, no signal is sent here.
     */
    public final void setVideoEffect(int i, Video playerVideoEffect) {
        Intrinsics.checkNotNullParameter(playerVideoEffect, "playerVideoEffect");
        this.actionDispatcher.handleCommand(new SetPlayerVideoEffect(i, playerVideoEffect));
        if (getPendingCount() == 0) {
            signalRenderer();
        }
    }

    /**
     * Stores i in pendingCount, and only the value 1 also wakes waiting render threads. For
     * example, setRenderState(0) sets the count to 0 and wakes no one, while prepare's call with 1
     * both sets and signals. Any running load job is cancelled either way.
     */
    public final void setRenderState(int i) {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        PlaybackRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.pendingCount.set(i);
            if (i == 1) {
                ReentrantLock reentrantLock = renderer.renderLock;
                reentrantLock.lock();
                try {
                    renderer.renderCondition.signalAll();
                } finally {
                    reentrantLock.unlock();
                }
            }
        }
    }

    /**
     * Normal sets clearOnDraw to true and Transparent sets it to false. Any other mode, or a
     * missing renderer or flag, leaves everything unchanged.
     */
    public final void setRenderMode(BlendMode renderMode) {
        Intrinsics.checkNotNullParameter(renderMode, "renderMode");
        switch (renderMode) {
            case Normal:
                PlaybackRenderer renderer = this.renderer;
                if (renderer != null) {
                    AtomicBoolean atomicBoolean = renderer.clearOnDraw;
                    if (atomicBoolean == null) {
                        break;
                    } else {
                        atomicBoolean.set(true);
                        break;
                    }
                }
                break;
            case Transparent:
                PlaybackRenderer renderer2 = this.renderer;
                if (renderer2 != null) {
                    AtomicBoolean atomicBoolean2 = renderer2.clearOnDraw;
                    if (atomicBoolean2 == null) {
                        break;
                    } else {
                        atomicBoolean2.set(false);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
