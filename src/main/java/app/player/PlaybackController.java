package app.player;

import android.content.Context;

import com.bumptech.glide.c_2;

import app.media.handler.DispatchRunnable;
import app.playback4.AudioPlayer;
import app.reverse.player.ContextHolder;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.JobKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.ranges.LongRange;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import luma.media.ChromaKeyMaskState;
import luma.media.PlaybackSpeed;
import luma.media.PlayerDuckingSettings;
import luma.media.ScaleMode;
import luma.media.SoloHideState;
import luma.player.LumaPlayerController;

import player.PlayerCallbacks;

import com.google.android.gms.internal.measurement.l3;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The engine behind player.VideoPlayer (its actionDispatcher): holds the PlaybackState, applies the
 * commands VideoPlayer and the render handler send (handleCommand), and runs the tick executor that
 * moves the playhead while playing (PlaybackTickTask forward, DispatchRunnable case 24 backward).
 * The audio player and the video engine (LumaPlayerController) are held here for the coroutines and
 * listeners that use them; they stay null until something sets them, and every caller checks.
 * host is the player's PlayerCallbacks; DispatchLambda case 14 clears it on release.
 */
public final class PlaybackController {
    /** Read by the tick tasks as their flags argument; no flag is defined. */
    public static final int NO_FLAGS = 0;

    /** Copy mask that keeps every PlaybackState field (29 bits); clear a bit to replace one. */
    private static final int KEEP_ALL = 536870911;

    public final Context context;
    public PlayerCallbacks host;
    public PlaybackState state;
    public final MutableStateFlow stateFlow;
    public AudioPlayer audioPlayer;
    public LumaPlayerController videoEngine;
    public ExecutorService tickExecutor;
    public ContextHolder playbackScope;
    public Function1 errorCallback;
    public Function4 onPlayerReady;
    public Function2 onDoubleClicked;
    public Function0 onComplete;
    public Function0 onPlayerRestored;
    public Job subtitleJob;

    public PlaybackController(Context context, PlayerCallbacks host) {
        this.context = context;
        this.host = host;
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        this.playbackScope = new ContextHolder(JobKt.Job(null).plus(Dispatchers.getDefault()));
        // 30 fps until InitPlayer brings the project's frame rate.
        this.state = new PlaybackState(false, 0L, false, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(),
                true, PlaybackMode.Pause, 30.0f, 1000000000L / 30, 1000L / 30, 0L, 0L, false, new LinkedHashSet(), ScaleMode.Normal,
                new PlayerDuckingSettings(), StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(new ArrayList()), 0, false, 1.0f,
                null, null, null, null, PlaybackSpeed.Normal);
    }

    public final PlaybackState getPlaybackState() {
        return this.state;
    }

    /** Same as getPlaybackState, under the name the reverse tick (DispatchRunnable) uses. */
    public final PlaybackState currentState() {
        return this.state;
    }

    public final boolean isPlaying() {
        PlaybackMode mode = this.state.playbackMode;
        return mode == PlaybackMode.Play || mode == PlaybackMode.ReversePlay;
    }

    /** The playhead: PlaybackState keeps it in milliseconds (currentLumaTrackPositionMs). */
    public final long getPositionUs() {
        return this.state.currentLumaTrackPositionMs;
    }

    /** The playhead in ms, under the names SeekPlaybackCoroutine and SyncPlaybackPositionCoroutine read it by. */
    public final long getCurrentPosition() {
        return this.state.currentLumaTrackPositionMs;
    }

    public final long getPositionMs() {
        return this.state.currentLumaTrackPositionMs;
    }

    public final float getFrameRate() {
        return this.state.frameRate;
    }

    /**
     * 0 up to the fixed total duration (unbounded while none is set); the forward tick clamps the
     * playhead into it.
     */
    public final LongRange getPositionRange() {
        return new LongRange(0L, endMs(this.state));
    }

    /** Same as handleCommand, under the name some callers use. */
    public final void dispatch(c_2 command) {
        handleCommand(command);
    }

    /** Same as handleCommand, under the name the Kotlin callers use. */
    public final void send(c_2 command) {
        handleCommand(command);
    }

    public final void handleCommand(c_2 command) {
        PlaybackState s = this.state;
        if (command instanceof InitPlayer) {
            InitPlayer init = (InitPlayer) command;
            float frameRate = init.frameRate > 0.0f ? init.frameRate : s.frameRate;
            // 1 << 0 isChromeOS, 1 << 3 playerList, 1 << 10..13 frame rate, periods and position,
            // 1 << 17 buffer type, 1 << 18 ducking, 1 << 23 volume factor.
            int mask = KEEP_ALL & ~(1 | 8 | 1024 | 2048 | 4096 | 8192 | 131072 | 262144 | 8388608);
            this.state = PlaybackState.copy(s, init.isChromeOS, 0L, false, init.playerTrackList, null, null, null, false, null,
                    frameRate, (long) (1000000000L / frameRate), (long) (1000L / frameRate), init.lumaTrackTimePositionMs, 0L, false,
                    init.audioBufferType, init.playerDuckingSettings, 0, false, init.allTracksVolumeFactor, null, null, null, null, null, mask);
            this.onPlayerReady = init.onAudioMetadataRefined;
            this.errorCallback = init.onInitError;
            this.onComplete = init.onComplete;
            this.onPlayerRestored = init.onPlayerRestored;
            // onComplete (VideoPlayer's DispatchLambda case 13) builds or reuses the renderer.
            if (init.onComplete != null) {
                init.onComplete.invoke();
            }
            sendPlaybackSync(init.lumaTrackTimePositionMs, false);
        } else if (command instanceof EnableRender) {
            this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, null, ((EnableRender) command).isEnabled, null, 0.0f, 0L, 0L, 0L, 0L,
                    false, null, null, 0, false, 0.0f, null, null, null, null, null, KEEP_ALL & ~256);
        } else if (command instanceof SetFixedTotalDuration) {
            this.state = PlaybackState.copy(s, false, ((SetFixedTotalDuration) command).fixedTotalDurationMs, false, null, null, null, null, false, null,
                    0.0f, 0L, 0L, 0L, 0L, false, null, null, 0, false, 0.0f, null, null, null, null, null, KEEP_ALL & ~2);
        } else if (command instanceof SetPlayType) {
            ContextHolder scope = this.playbackScope;
            if (scope != null) {
                l3.R0(scope, null, null, new SetPlayTypeContinuation(this, ((SetPlayType) command).playType, null), 3);
            }
        } else if (command instanceof SeekToPosition) {
            seekInternal(((SeekToPosition) command).positionMs, true);
        } else if (command instanceof JumpToPosition) {
            seekInternal(((JumpToPosition) command).positionMs, false);
        } else if (command instanceof SetLumaPlayerTextureList) {
            this.state = PlaybackState.copy(s, false, 0L, false, null, ((SetLumaPlayerTextureList) command).lumaPlayerTextureList, null, null, false, null,
                    0.0f, 0L, 0L, 0L, 0L, false, null, null, 0, false, 0.0f, null, null, null, null, null, KEEP_ALL & ~16);
        } else if (command instanceof SetLumaImageTextureList) {
            this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, ((SetLumaImageTextureList) command).lumaImageTextureList, false, null,
                    0.0f, 0L, 0L, 0L, 0L, false, null, null, 0, false, 0.0f, null, null, null, null, null, KEEP_ALL & ~128);
        } else if (command instanceof SetVideoSoloHideState) {
            SetVideoSoloHideState solo = (SetVideoSoloHideState) command;
            this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, 0L, 0L, false, null, null, 0,
                    false, 0.0f, new SoloHideState(solo.playAssetId, solo.soloHideMode), null, null, null, null, KEEP_ALL & ~16777216);
        } else if (command instanceof SetAudioSoloHideState) {
            SetAudioSoloHideState solo = (SetAudioSoloHideState) command;
            this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, 0L, 0L, false, null, null, 0,
                    false, 0.0f, null, new SoloHideState(solo.playAssetId, solo.soloHideMode), null, null, null, KEEP_ALL & ~33554432);
        } else if (command instanceof SetChromaKeyMaskState) {
            SetChromaKeyMaskState key = (SetChromaKeyMaskState) command;
            this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, 0L, 0L, false, null, null, 0,
                    false, 0.0f, null, null, new ChromaKeyMaskState(key.playAssetId, key.isChromaKeyMaskActive), null, null, KEEP_ALL & ~67108864);
        } else if (command instanceof UpdateDuckingSettings) {
            PlayerDuckingSettings ducking = ((UpdateDuckingSettings) command).playerDuckingSettings;
            this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, 0L, 0L, false, null, ducking, 0,
                    false, 0.0f, null, null, null, null, null, KEEP_ALL & ~262144);
        } else if (command instanceof SetAllTracksVolumeDb) {
            SetAllTracksVolumeDb volume = (SetAllTracksVolumeDb) command;
            // dB to a linear factor; muted is silence.
            float factor = volume.isMuted ? 0.0f : (float) Math.pow(10.0, volume.volumeDb / 20.0);
            this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, 0L, 0L, false, null, null, 0,
                    false, factor, null, null, null, null, null, KEEP_ALL & ~8388608);
        } else if (command == PlayerNoArgCommand.STOP) {
            stopTicks();
            this.state = withMode(s, PlaybackMode.Pause);
        } else if (command == PlayerNoArgCommand.Pause) {
            pausePlayback();
        } else if (command == PlayerNoArgCommand.noArgEight) {
            // Sent to start playback (PlayerFragmentUpdater's auto-scroll, RendererTextureView).
            startPlayback(PlaybackMode.Play);
        } else if (command == PlayerNoArgCommand.noArgTen) {
            // Sent for reverse play (PlayerFragmentUpdater's ReversePlay -> RendererTextureView.showBlankFrame).
            startPlayback(PlaybackMode.ReversePlay);
        } else if (command == PlayerNoArgCommand.noArgThree) {
            // Leaving video solo/hide (PlayerCallback): no video solo state.
            this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, 0L, 0L, false, null, null, 0,
                    false, 0.0f, null, null, null, null, null, KEEP_ALL & ~16777216);
        } else if (command == PlayerNoArgCommand.noArgOne) {
            // Leaving audio solo/hide (PlayerCallback): no audio solo state.
            this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, 0L, 0L, false, null, null, 0,
                    false, 0.0f, null, null, null, null, null, KEEP_ALL & ~33554432);
        } else if (command instanceof AwaitAllPlayersSync) {
            // The video engine and the audio player take a seek at once (seekInternal), with no
            // delay; the answer comes as a player's report does, after what the main thread already
            // has to do (the screen moving the players to the seek's target).
            AwaitAllPlayersSync sync = (AwaitAllPlayersSync) command;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                if (sync.maxSyncDelay != null) {
                    sync.maxSyncDelay.invoke(0L);
                }
                if (sync.callback != null) {
                    // Its callers' callbacks (CacheManager 5/7, e_2 17/18) take a number, as the delay does.
                    sync.callback.invoke(0L);
                }
            });
        }
        // Other commands change what the decoders and the renderer draw; with no video engine or
        // audio player started here they leave the state as it is.
    }

    /** Stops the tick and keeps the playhead where it is. */
    public final void pausePlayback() {
        stopTicks();
        this.state = withMode(this.state, PlaybackMode.Pause);
        AudioPlayer audioPlayer = this.audioPlayer;
        if (audioPlayer != null && audioPlayer.player != null) {
            audioPlayer.player.pause();
        }
    }

    /**
     * Moves the playhead to positionMs (clamped to the position range), tells the video engine and
     * the audio player, and reports the position to the host.
     */
    public final void seekInternal(long positionMs, boolean exact) {
        long position = kotlin.ranges.RangesKt.coerceIn(positionMs, getPositionRange());
        this.state = PlaybackState.copy(this.state, false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, position, 0L, false,
                null, null, 0, false, 0.0f, null, null, null, null, null, KEEP_ALL & ~8192);
        sendPlaybackSync(position, exact && isPlaying());
        // While playing forward, the tick's clock starts again from the new position (the reverse tick seeks each step).
        if (this.state.playbackMode == PlaybackMode.Play) {
            startPlayback(this.state.playbackMode);
        }
        PlayerCallbacks host = this.host;
        if (host != null) {
            host.dispatchPosition(position);
        }
    }

    /**
     * Brings the video engine and the audio player to positionMs. While playing (isPlaying true)
     * only the audio player follows, as the engine runs on its own clock.
     */
    public final void sendPlaybackSync(long positionMs, boolean isPlaying) {
        LumaPlayerController videoEngine = this.videoEngine;
        if (videoEngine != null && !isPlaying) {
            videoEngine.seekTo(positionMs);
        }
        AudioPlayer audioPlayer = this.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.setPosition(positionMs);
        }
    }

    /** Starts the tick executor: forward ticks at half the frame period, backward ticks per frame. */
    private void startPlayback(PlaybackMode mode) {
        stopTicks();
        PlaybackState s = this.state;
        this.state = PlaybackState.copy(s, false, 0L, false, null, null, null, null, false, mode, 0.0f, 0L, 0L, 0L, System.currentTimeMillis(),
                false, null, null, 0, false, 0.0f, null, null, null, null, null, KEEP_ALL & ~(512 | 16384));
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        this.tickExecutor = executor;
        long periodMs = Math.max(1L, s.framePeriodMs);
        if (mode == PlaybackMode.Play) {
            LongRef position = new LongRef();
            position.element = s.currentLumaTrackPositionMs * 1000000L;
            executor.scheduleAtFixedRate(new PlaybackTickTask(this, new BooleanRef(), position, 0L, endMs(s)),
                    0L, Math.max(1L, periodMs / 2), TimeUnit.MILLISECONDS);
        } else {
            executor.scheduleAtFixedRate(new DispatchRunnable(24, this, new BooleanRef()), 0L, periodMs, TimeUnit.MILLISECONDS);
        }
    }

    private static long endMs(PlaybackState s) {
        return s.fixedTotalDurationMs > 0L ? s.fixedTotalDurationMs : Long.MAX_VALUE;
    }

    private void stopTicks() {
        ExecutorService executor = this.tickExecutor;
        if (executor != null) {
            executor.shutdown();
        }
        this.tickExecutor = null;
    }

    private static PlaybackState withMode(PlaybackState s, PlaybackMode mode) {
        return PlaybackState.copy(s, false, 0L, false, null, null, null, null, false, mode, 0.0f, 0L, 0L, 0L, 0L, false, null, null, 0, false,
                0.0f, null, null, null, null, null, KEEP_ALL & ~512);
    }
}
