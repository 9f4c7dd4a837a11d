/*
 * Holds the view state of the clip preview and player screen and changes it by writing copies of
 * the current ViewState through setViewState; reset() writes a fresh one. Playback commands
 * (toggle, seeks, frame steps, marker jumps) read the playhead, frame interval and trim range from
 * that state and write a new playback state. seekTo also dispatches an AwaitAllPlayersSync to the
 * state's VideoPlayer. The constructor hands three collectors to l3.R0 and builds a throttle and
 * two debounce helpers on the shared coroutineScope. observePlayingTime keeps one position job at
 * a time in playbackJob, and reset() cancels that job, releases the preview playback and starts
 * over from a new ViewState.
 */
package app.editor2;

import android.os.Handler;

import app.async.ExportImportPathLabels;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.continuation.MediaLibraryInteractor;
import app.diagnostics.MainActivityTask;
import app.editor.state.DefaultState;
import app.export.files.DebouncedLaunchAction;
import app.export.files.TransitionJobLambda;
import app.gallery.PlaybackToggleAction;
import app.mapping.MarkerModelMapper;
import app.mapping2.ExtractorTypeMapper;
import app.mapping2.MarkerConverter;
import app.media2.MediaInfoStore;
import app.media3.StorageDaos;
import app.player.AwaitAllPlayersSync;
import app.player.handler.StoryboardController;
import kotlin.math.MathKt;
import player.worker.PlayerWorker;
import app.playback.ProjectInteractor;
import app.player4.Jump;
import app.player4.PlayTimeRange;
import app.player4.Seek;
import app.preview2.TimelineMapper;
import app.analytics.AnalyticsRepository;
import app.repository.CleanupRepositoryContract;
import app.repository.StorageRepository;
import kotlinx.coroutines.flow.FlowCollector;
import app.shader2.ShaderCreator;
import app.ui.controls.PlaybackState;
import app.viewmodel.StateViewModel;
import app.waveform.WaveformLoader;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import worker.CancellableWorker;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import image.decode.BitmapResolver;
import kotlin.Lazy;
import kotlin.LazyKt;
import player.VideoPlayer;
import runtime.ViewFinder;
import valsara.ValsaraPreviewState;
import ui.touch.SeekDirection;

import java.util.Iterator;
import java.util.List;

public final class PlayerViewModel extends StateViewModel<ViewState> {
    public final ShaderCreator shaderCodeCreator;
    public final BaseContextView videoPreviewPlayback;
    public final TimelineMapper playerTrackMapper;
    public final BitmapResolver bitmapResolver;
    public final StoryboardController storyboardGrabber;
    public final WaveformLoader audioOscillogramGrabber;
    public final ProjectInteractor projectInteractor;
    public final ValsaraPreviewState mediaPreviewInteractor;
    public final CleanupRepositoryContract helpAndSettingsRepo;
    public final MediaLibraryInteractor mediaLibraryInteractor;
    public final MediaInfoStore mediaInfoStore;
    public final StorageRepository storageRepo;
    public final StorageDaos markersRepo;
    public final MarkerModelMapper markerModelMapper;
    public final MarkerConverter galleryMarkerMapper;
    public final ExtractorTypeMapper extractorTypeMapper;
    public final AnalyticsRepository analyticsRepo;
    public final FlowCollector errorEmitter;
    public final MutableStateFlow<Boolean> loadingState;
    /**
     * Resolved on first use from EditorActionFunction kind 3. loadAudioOscillogram and
     * previewFrameAt cast its value to a CoroutineContext before passing it to l3.R0, so the
     * producer must yield one or the cast throws.
     */
    public final Lazy lazyScope;
    /**
     * Built with ViewFinder.throttle at 100 ms around EditorEventHandler kind 1.
     */
    public final TransitionJobLambda positionUpdateTimer;
    /**
     * Both debounce helpers use 300 ms on the same scope and differ only in the handler kind: 3
     * for scrubTimer, 4 for scrubSettleTimer.
     */
    public final DebouncedLaunchAction scrubTimer;
    public final DebouncedLaunchAction scrubSettleTimer;
    /**
     * The single playing-time job. It is null until observePlayingTime first runs, is replaced
     * there after the old one is cancelled, and is cancelled by reset().
     */
    public Job playbackJob;

    public static final int INITIAL_VALUE = 0;

    public PlayerViewModel(
            final ShaderCreator shaderCreator,
            final BaseContextView videoPreviewPlaybackInstance,
            final TimelineMapper playerTrackMapperInstance,
            final BitmapResolver bitmapResolverInstance,
            final StoryboardController storyboardGrabberInstance,
            final WaveformLoader audioOscillogramGrabberInstance,
            final ProjectInteractor projectInteractorInstance,
            final ValsaraPreviewState mediaPreviewInteractorInstance,
            final CleanupRepositoryContract cleanupRepositoryInstance,
            final MediaLibraryInteractor mediaLibraryInteractorInstance,
            final MediaInfoStore mediaInfoStoreInstance,
            final StorageRepository storageRepositoryInstance,
            final StorageDaos markersRepositoryInstance,
            final MarkerModelMapper markerModelMapperInstance,
            final MarkerConverter galleryMarkerMapperInstance,
            final ExtractorTypeMapper extractorTypeMapperInstance,
            final AnalyticsRepository analyticsRepositoryInstance,
            final FlowCollector errorEmitterInstance
    ) {
        // The base class starts from a new default ViewState, so getCurrentValue() has a value
        // from the start.
        super(new ViewState());
        // Each dependency is null-checked by name before any field is set, so a
        // missing dependency fails construction with the parameter named.
        Intrinsics.checkNotNullParameter(shaderCreator, "shaderCodeCreator");
        Intrinsics.checkNotNullParameter(videoPreviewPlaybackInstance, "videoPreviewPlaybackInstance");
        Intrinsics.checkNotNullParameter(playerTrackMapperInstance, "playerTrackMapper");
        Intrinsics.checkNotNullParameter(bitmapResolverInstance, "bitmapResolver");
        Intrinsics.checkNotNullParameter(storyboardGrabberInstance, "storyboardGrabber");
        Intrinsics.checkNotNullParameter(audioOscillogramGrabberInstance, "audioOscillogramGrabber");
        Intrinsics.checkNotNullParameter(projectInteractorInstance, "projectInteractor");
        Intrinsics.checkNotNullParameter(mediaPreviewInteractorInstance, "mediaPreviewInteractor");
        Intrinsics.checkNotNullParameter(cleanupRepositoryInstance, "helpAndSettingsRepo");
        Intrinsics.checkNotNullParameter(mediaLibraryInteractorInstance, "mediaLibraryInteractor");
        Intrinsics.checkNotNullParameter(mediaInfoStoreInstance, "mediaInfoStore");
        Intrinsics.checkNotNullParameter(storageRepositoryInstance, "storageRepo");
        Intrinsics.checkNotNullParameter(markersRepositoryInstance, "markersRepo");
        Intrinsics.checkNotNullParameter(markerModelMapperInstance, "markerModelMapper");
        Intrinsics.checkNotNullParameter(galleryMarkerMapperInstance, "galleryMarkerMapper");
        Intrinsics.checkNotNullParameter(extractorTypeMapperInstance, "extractorTypeMapper");
        Intrinsics.checkNotNullParameter(analyticsRepositoryInstance, "analyticsRepo");
        Intrinsics.checkNotNullParameter(errorEmitterInstance, "errorEmitter");
        this.shaderCodeCreator = shaderCreator;
        this.videoPreviewPlayback = videoPreviewPlaybackInstance;
        this.playerTrackMapper = playerTrackMapperInstance;
        this.bitmapResolver = bitmapResolverInstance;
        this.storyboardGrabber = storyboardGrabberInstance;
        this.audioOscillogramGrabber = audioOscillogramGrabberInstance;
        this.projectInteractor = projectInteractorInstance;
        this.mediaPreviewInteractor = mediaPreviewInteractorInstance;
        this.helpAndSettingsRepo = cleanupRepositoryInstance;
        this.mediaLibraryInteractor = mediaLibraryInteractorInstance;
        this.mediaInfoStore = mediaInfoStoreInstance;
        this.storageRepo = storageRepositoryInstance;
        this.markersRepo = markersRepositoryInstance;
        this.markerModelMapper = markerModelMapperInstance;
        this.galleryMarkerMapper = galleryMarkerMapperInstance;
        this.extractorTypeMapper = extractorTypeMapperInstance;
        this.analyticsRepo = analyticsRepositoryInstance;
        this.errorEmitter = errorEmitterInstance;
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        final Project.Companion companion = Project.Companion;
        companion.getEmptyVideoAsset(companion.getDefaultFrameRateType());
        // Only the producer is stored here; the context is built the first time
        // loadAudioOscillogram or previewFrameAt reads the value.
        this.lazyScope = LazyKt.lazy(new EditorActionFunction(this, 3));
        // The three collectors are handed to l3.R0 before positionUpdateTimer and the two scrub
        // timers are assigned, so those fields are still null at this point.
        l3.R0(
                this.coroutineScope,
                null,
                null,
                new ExtractorStateCollector(this, null),
                3
        );
        l3.R0(
                this.coroutineScope,
                null,
                null,
                new CollectStateCoroutine(this, null),
                3
        );
        l3.R0(
                this.coroutineScope,
                null,
                null,
                new ProjectStateCollector(this, null),
                3
        );
        this.positionUpdateTimer = ViewFinder.throttle(
                100L,
                this.coroutineScope,
                new EditorEventHandler(this, 1)
        );
        this.scrubTimer = ViewFinder.debounce(
                300L,
                this.coroutineScope,
                new EditorEventHandler(this, 3)
        );
        this.scrubSettleTimer = ViewFinder.debounce(
                300L,
                this.coroutineScope,
                new EditorEventHandler(this, 4)
        );
    }

    /**
     * Null until a player has been written into the state; resetPlayback and seekTo check for that
     * before calling it.
     */
    public final VideoPlayer getPlayer() {
        return this.getCurrentValue().getPlayback();
    }

    /**
     * Stops the work tied to the current clip before loading another one. It pauses the player,
     * clears the storyboard's restartPending and messages its worker, and clears the waveform
     * loader's pending flag and cancels its callback. It then writes a state copy built with
     * DefaultState.Loading, stops the preview playback, writes a second copy, and last hands a
     * FrameRateAdjuster carrying track to l3.R0.
     */
    public final void resetPlayback(final long track) {
        VideoPlayer currentPlayer = this.getPlayer();
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
        StoryboardController storyboard = this.storyboardGrabber;
        storyboard.restartPending = false;
        PlayerWorker worker = storyboard.task;
        if (worker != null) {
            Handler handler = worker.dispatcher;
            if (handler != null) {
                // obtainMessage(0) builds a Message with what = 0 for the worker's handler; the
                // step is skipped when the worker or its handler is null.
                handler.sendMessage(handler.obtainMessage(0));
            }
        }
        WaveformLoader waveformLoader = this.audioOscillogramGrabber;
        waveformLoader.pending = false;
        CancellableWorker callback = waveformLoader.callback;
        if (callback != null) {
            // The callback is cancelled only if one exists; pending is cleared in any case.
            callback.cancel();
        }
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        DefaultState.Loading,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2147483391
                )
        );
        // stop() sits between the two writes, so the Loading copy is written before the preview
        // stops and the second copy only after.
        this.videoPreviewPlayback.stop();
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2147483519
                )
        );
        // Handed off last, after both state writes, with the track value the caller passed.
        l3.R0(
                this.coroutineScope,
                null,
                null,
                new FrameRateAdjuster(this, track, null),
                3
        );
    }

    /**
     * Reports the state's isFullScreenMode flag; restartPlayback uses it to decide whether to call
     * setLoading(false).
     */
    public final boolean isBuffering() {
        return this.getCurrentValue().isFullScreenMode();
    }

    /**
     * True for Play and ReversePlay only; Pause, Seek and any other state give false.
     * seekToPosition and togglePlayback decide with this, while seekTo uses isPlaying, which
     * ignores ReversePlay.
     */
    public final boolean isPlayingOrReversing() {
        if (this.getCurrentValue().getPlayerState() != PlaybackState.Play) {
            return this.getCurrentValue().getPlayerState() == PlaybackState.ReversePlay;
        } else {
            return true;
        }
    }

    public final boolean isPlaying() {
        return this.getCurrentValue().getPlayerState() == PlaybackState.Play;
    }

    /**
     * Moves the playhead to startTime. A forward-playing state is paused unless
     * ignorePlaybackState is true. The copy is then built with startTime as the position,
     * PlaybackState.Seek and a Jump to startTime. The resume action and EditorEventHandler kind 2
     * are dispatched to the player together as an AwaitAllPlayersSync. With no player in the
     * state, only the state is written and resumeAfterSeek is never passed on.
     */
    public final void seekTo(
            final long startTime,
            final boolean ignorePlaybackState,
            final Function0 resumeAfterSeek
    ) {
        // ReversePlay is not paused here, because isPlaying checks only Play.
        if (this.isPlaying() && !ignorePlaybackState) {
            this.pause();
        }
        // Read after the possible pause() so the copy starts from the paused state rather than
        // from the one before it.
        final ViewState currentState = this.getCurrentValue();
        final Jump jump = new Jump(startTime);
        this.setViewState(
                ViewState.copy$default(
                        currentState,
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        startTime,
                        null,
                        PlaybackState.Seek,
                        false,
                        false,
                        false,
                        false,
                        false,
                        jump,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2146949119
                )
        );
        // androidx.room.e_2 kind 18 wraps this view model and resumeAfterSeek. It becomes the
        // first argument of the AwaitAllPlayersSync, with EditorEventHandler kind 2 as the second.
        final androidx.room.e_2 act = new androidx.room.e_2(18, this, resumeAfterSeek);
        final EditorEventHandler blockAfterSeek = new EditorEventHandler(this, 2);
        final VideoPlayer currentPlayer = this.getCurrentValue().getPlayback();
        if (currentPlayer != null) {
            currentPlayer.actionDispatcher.dispatch(new AwaitAllPlayersSync(act, blockAfterSeek));
        }
    }

    /**
     * Only one playing-time job is kept. The previous one is cancelled before the next is started,
     * so an older flow stops feeding positions into the state.
     */
    public final void observePlayingTime(final Flow updateFlow) {
        Intrinsics.checkNotNullParameter(updateFlow, "playingTimeMsChanges");
        final Job previousJob = this.playbackJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // The Job l3.R0 returns is stored so the next call and reset() can cancel it.
        this.playbackJob = l3.R0(this.coroutineScope, null, null, new PositionPollingJob(updateFlow, this, null), 3);
    }

    /**
     * Only writes PlaybackState.Pause into a state copy; the player is not called here, and
     * pauseAndSync adds the position sync.
     */
    public final void pause() {
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        PlaybackState.Pause,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2147344383
                )
        );
    }

    /**
     * pause() runs first, so the state already reads Pause when SyncPlaybackPositionCoroutine
     * seeks to the player's position. The seekTo it makes then finds nothing playing and does not
     * pause again.
     */
    public final void pauseAndSync() {
        this.pause();
        l3.R0(
                this.coroutineScope,
                null,
                null,
                new SyncPlaybackPositionCoroutine(this, null),
                3
        );
    }

    /**
     * From Pause it restarts, or rewinds first when near the end. From Play or ReversePlay it
     * pauses and syncs. From Seek or any other state it does nothing. Near the end means within
     * half a frame: at 30 fps the interval is 33 ms and half is 16 ms by integer division, so with
     * a range ending at 10000 ms a position of 9984 ms or later rewinds.
     */
    public final void togglePlayback(final boolean shouldResume) {
        if (this.getCurrentValue().getPlayerState() == PlaybackState.Pause) {
            if (this.getCurrentValue().getCurrentPositionMs() < this.getCurrentValue().getPlayTimeRange()
                    .getEndTimePositionMs() - this.getFrameIntervalMs() / 2L) {
                restartPlayback(this, shouldResume);
            } else {
                // Paused at the end: seek back to the start of the trim range first.
                final long trackStart = this.getTrimRange().getStartTimePositionMs();
                // The seek lands half a frame after the trim start, for example 16 ms for a start
                // of 0 at 30 fps. It ignores the playback state and passes PlaybackToggleAction
                // kind 7, carrying shouldResume, as the resume action.
                this.seekTo(
                        this.getFrameIntervalMs() / 2L + trackStart,
                        true,
                        new PlaybackToggleAction(this, shouldResume, 7)
                );
            }
        } else if (this.isPlayingOrReversing()) {
            this.pauseAndSync();
        }
    }

    /**
     * The job is cancelled before the preview playback is released. The state is then replaced by
     * a new ViewState rather than a copy of the current one.
     */
    public final void reset() {
        final Job previousJob = this.playbackJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        this.videoPreviewPlayback.release();
        this.setViewState(new ViewState());
    }

    /**
     * Unlike seekTo, this also pauses on ReversePlay and has no way to keep playing. It writes
     * PlaybackState.Seek with a Seek instead of a Jump, passes the default 0L rather than the
     * target into the position argument, and dispatches nothing to the player.
     */
    public final void seekToPosition(final long position) {
        if (this.isPlayingOrReversing()) {
            this.pause();
        }
        // Read after the possible pause() so the copy is built from the paused state.
        final ViewState currentState = this.getCurrentValue();
        final Seek seek = new Seek(position);
        this.setViewState(
                ViewState.copy$default(
                        currentState,
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        PlaybackState.Seek,
                        false,
                        false,
                        false,
                        false,
                        false,
                        seek,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2146951167
                )
        );
    }

    /**
     * Backward skipping needs the flag, a positive duration and a playhead past 0. For example,
     * duration 8000 ms with the playhead at 0 gives false even when skipInterval is true.
     */
    public final void setCanSkipBackward(final boolean skipInterval) {
        final boolean canSkip = skipInterval && this.getDurationMs() > 0L && this.getPlayheadPosition() > 0L;
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        canSkip,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2147450879
                )
        );
    }

    /**
     * Forward skipping compares the playhead with the trim range end, not with the duration. For
     * example, a playhead at 5000 ms with the range ending at 5000 ms gives false.
     */
    public final void setCanSkipForward(final boolean skipInterval) {
        final boolean canSkip = skipInterval && this.getDurationMs() > 0L
                && this.getPlayheadPosition() < this.getTrimRange().getEndTimePositionMs();
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        false,
                        canSkip,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2147418111
                )
        );
    }

    public final void setAudioEnabled(final boolean enabled) {
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2113929215
                )
        );
    }

    /**
     * The rename is handed, with Dispatchers.IO, to an AddMarkerCoroutine whenever the name
     * differs from the marker's current one, or the current name is empty. Passing the same
     * non-empty name does nothing. Only name is null-checked; a null marker fails at getName().
     */
    public final void renameMarker(final String name, final GalleryMarker marker) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (!Intrinsics.areEqual(marker.getName(), name) || marker.getName().length() == 0) {
            l3.R0(
                    this.coroutineScope,
                    Dispatchers.getIO(),
                    null,
                    new AddMarkerCoroutine(name, marker, this, null),
                    2
            );
        }
    }

    public final void setMediaAsset(final MediaAsset value) {
        // A null asset fails here, before the state is touched.
        Intrinsics.checkNotNullParameter(value, "value");
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        value,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2147483643
                )
        );
    }

    public final void setLoading(final boolean isBuffering) {
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        isBuffering,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2147221503
                )
        );
    }

    public final void setSelectedMarker(final GalleryMarker selectedMarker) {
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        selectedMarker,
                        null,
                        1610612735
                )
        );
    }

    /**
     * Steps one frame period back in seconds, then rounds to the nearest frame boundary. At 25 fps
     * (period 0.04 s) with the playhead at 1010 ms: 1.01 − 0.04 = 0.97, the remainder of about
     * 0.01 is below half a period (0.02), so it snaps down to 0.96 s, or 960 ms. A playhead at
     * 1030 ms gives 0.99 with a remainder of about 0.03, so it snaps up to 1000 ms.
     */
    public final void seekToPreviousFrame() {
        final float frameSize = this.getCurrentValue().getCurrentPositionMs() / 1000.0F - this.getCurrentValue()
                .getFramePeriodSec();
        final float normalized = frameSize % this.getCurrentValue().getFramePeriodSec();
        final float threshold = this.getCurrentValue().getFramePeriodSec() * 0.5F;
        float snapped = frameSize - normalized;
        if (!(normalized < threshold)) {
            snapped += this.getCurrentValue().getFramePeriodSec();
        }

        // The target is clamped to the play range start. The (long) cast truncates, so a float
        // product just under a whole millisecond loses that millisecond. Mask 6 means no resume
        // action.
        seekToTimestamp(
                this,
                Math.max(this.getCurrentValue().getPlayTimeRange().getStartTimePositionMs(), (long) (snapped * 1000)),
                null,
                6
        );
    }

    /**
     * Same rounding one period forward, clamped to the play range end. At 0.04 s with the playhead
     * at 1010 ms: 1.05 has a remainder of about 0.01, below 0.02, so it snaps to 1.04 s, or 1040
     * ms.
     */
    public final void seekToNextFrame() {
        final float frameSize = this.getCurrentValue().getCurrentPositionMs() / 1000.0F +
                this.getCurrentValue().getFramePeriodSec();
        final float normalized = frameSize % this.getCurrentValue().getFramePeriodSec();
        final float threshold = this.getCurrentValue().getFramePeriodSec() * 0.5F;
        float snapped = frameSize - normalized;
        if (!(normalized < threshold)) {
            snapped += this.getCurrentValue().getFramePeriodSec();
        }

        seekToTimestamp(
                this,
                Math.min((long) (snapped * 1000), this.getCurrentValue().getPlayTimeRange().getEndTimePositionMs()),
                null,
                6
        );
    }

    /**
     * Zero or negative sizes are ignored. A video gets a storyboard at the full width and 60% of
     * the height, truncated: 1080×1920 asks for 1080×1152. Any other asset kind gets a
     * ResetStateContinuation instead.
     */
    public final void onPreviewSizeChanged(final int width, final int height) {
        if (width > 0 && height > 0) {
            if (this.getCurrentValue().getMediaAsset() instanceof MediaAsset.Video) {
                l3.R0(
                        this.coroutineScope,
                        null,
                        null,
                        new StoryboardLoader(this, width, (int) (height * 0.6F), null),
                        3
                );
            } else {
                l3.R0(
                        this.coroutineScope,
                        null,
                        null,
                        new ResetStateContinuation(this, null),
                        3
                );
            }
        }
    }

    public final void setInsertAudioLevel(
            final MediaAsset.Audio audioMediaAsset,
            final Project project,
            final long audioInsertTime
    ) {
        Intrinsics.checkNotNullParameter(audioMediaAsset, "audioMediaAsset");
        Intrinsics.checkNotNullParameter(project, "project");
        // The project is asked for the level at which the audio would be inserted at
        // audioInsertTime, and told whether its basic track is empty. The boxed result goes into
        // the state copy as it is.
        final Integer insertAudioLevel = project.getInsertAudioLevel(
                audioMediaAsset,
                audioInsertTime,
                project.isBasicTrackEmpty()
        );
        this.setViewState(
                ViewState.copy$default(
                        this.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        insertAudioLevel,
                        null,
                        null,
                        null,
                        null,
                        2080374783
                )
        );
    }

    /**
     * Moves one frame interval left or right from the playhead. It seeks only if the target stays
     * within 0 and the duration, both inclusive. For example, a playhead at 20 ms with a 33 ms
     * interval going Left gives −13, and nothing happens. Any other direction value throws
     * NoWhenBranchMatchedException.
     */
    public final void jumpByDirection(final SeekDirection jumpDirection) {
        Intrinsics.checkNotNullParameter(jumpDirection, "jumpDirection");
        final long newTime;
        switch (jumpDirection) {
            case Left:
                newTime = this.getPlayheadPosition() - this.getFrameIntervalMs();
                break;
            case Right:
                newTime = this.getPlayheadPosition() + this.getFrameIntervalMs();
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        if (0L <= newTime && newTime <= this.getDurationMs()) {
            this.seekToPosition(newTime);
        }
    }

    /**
     * Falls back to 1.0 when the state's projectRatio is null.
     */
    public final float getPlaybackRate() {
        final Float scrollX = this.getCurrentValue().getVeldaDexWidowState().projectRatio;
        return scrollX != null ? scrollX.floatValue() : 1.0F;
    }

    /**
     * An asset without audio loads nothing. If the asset already has waveform points, a
     * WaveformUpdateAction goes to l3.R0 with the lazyScope context. An empty point list gets an
     * AudioOscillogramCoroutine with no extra context instead.
     */
    public final void loadAudioOscillogram() {
        if (this.getCurrentMediaAsset().getHasAudio()) {
            if (!this.getCurrentMediaAsset().getAudioOscillogram().getPoints().isEmpty()) {
                l3.R0(
                        this.coroutineScope,
                        (kotlin.coroutines.CoroutineContext) this.lazyScope.getValue(),
                        null,
                        new WaveformUpdateAction(this, null),
                        2
                );
            } else {
                l3.R0(
                        this.coroutineScope,
                        null,
                        null,
                        new AudioOscillogramCoroutine(this, null),
                        3
                );
            }
        }
    }

    // Returns the marker closest to the playhead if it lies within half a frame of it.
    public final GalleryMarker findNearestMarker() {
        // Linear scan for the smallest distance between a marker position and the playhead. A
        // single marker is taken without measuring. The strict comparison keeps the earlier marker
        // on a tie: with the playhead at 1000, markers at 990 and 1010 keep 990.
        final Iterator iterator = this.getCurrentValue().getMarkerList().iterator();
        Object nearest;
        if (!iterator.hasNext()) {
            nearest = null;
        } else {
            nearest = iterator.next();
            if (iterator.hasNext()) {
                long minDistance = Math.abs(((GalleryMarker) nearest).getPosition() - this.getPlayheadPosition());

                do {
                    final Object candidate = iterator.next();
                    final long distance = Math.abs(
                            ((GalleryMarker) candidate).getPosition() - this.getPlayheadPosition()
                    );
                    if (minDistance > distance) {
                        nearest = candidate;
                        minDistance = distance;
                    }
                } while (iterator.hasNext());
            }
        }

        final GalleryMarker nearestMarker = (GalleryMarker) nearest;
        if (nearestMarker != null) {
            final long position = nearestMarker.getPosition();
            // The chosen marker's position goes through adjustForFrameRate with the zoom level
            // before the test. The half frame uses integer division, so at a 33 ms interval a
            // marker more than 16 ms away gives null.
            if (Math.abs(ExportImportPathLabels.adjustForFrameRate(this.getZoomLevel(), position)
                    - this.getPlayheadPosition()) <= this.getFrameIntervalMs() / 2L) {
                return nearestMarker;
            }
        }
        return null;
    }

    public final long getPlayheadPosition() {
        return this.getCurrentValue().getCurrentPositionMs();
    }

    public final long getDurationMs() {
        return this.getCurrentValue().getDurationMs();
    }

    /**
     * Returns the state's frame rate; findNearestMarker and PlayerPreviewCallback pass this value
     * to adjustForFrameRate.
     */
    public final float getZoomLevel() {
        return this.getCurrentValue().getFrameRate();
    }

    public final List<GalleryMarker> getMarkers() {
        return this.getCurrentValue().getMarkerList();
    }

    public final MediaAsset getCurrentMediaAsset() {
        return this.getCurrentValue().getMediaAsset();
    }

    /** The asset the preview shows, as the Kotlin helpers of this screen name it (currentAsset). */
    public final MediaAsset getCurrentAsset() {
        return getCurrentMediaAsset();
    }

    /**
     * Returns the closest marker strictly after the playhead (isNext) or strictly before it, using
     * −1 as the value for none found yet. With no such marker it falls back to the trim range end
     * or start. For example, with markers at 1000, 3000 and 5000 and the playhead at 3000, next
     * gives 5000 and previous gives 1000; a marker exactly at the playhead is never chosen.
     */
    public final long findAdjacentMarker(final boolean isNext) {
        final List markers = this.getMarkers();
        long adjacent = -1L;
        if (isNext) {
            for (Object element : markers) {
                if (((GalleryMarker) element).getPosition() > this.getPlayheadPosition()) {
                    if (adjacent == -1L) {
                        adjacent = ((GalleryMarker) element).getPosition();
                    } else {
                        adjacent = Math.min(((GalleryMarker) element).getPosition(), adjacent);
                    }
                }
            }
        } else {
            for (Object element : markers) {
                if (((GalleryMarker) element).getPosition() < this.getPlayheadPosition()) {
                    if (adjacent == -1L) {
                        adjacent = ((GalleryMarker) element).getPosition();
                    } else {
                        adjacent = Math.max(((GalleryMarker) element).getPosition(), adjacent);
                    }
                }
            }
        }

        return adjacent != -1L ? adjacent : (isNext ? this.getTrimRange().getEndTimePositionMs() : this
                .getTrimRange().getStartTimePositionMs());
    }

    /**
     * Converts the frame period from seconds to milliseconds and rounds it to the nearest long:
     * 1/30 s gives 33 and 1/24 s gives 42. Half of this value, by integer division, is the
     * tolerance in togglePlayback and findNearestMarker.
     */
    public final long getFrameIntervalMs() {
        return MathKt.roundToLong(1000 * this.getCurrentValue().getFramePeriodSec());
    }

    public final PlayTimeRange getTrimRange() {
        return this.getCurrentValue().getPlayTimeRange();
    }

    /*
     * The trim screen's names (androidx.room.e_2 kinds 14-16) for the values above: the trim length
     * is the shown duration, the frame rate the state's, the clip the current asset, the position
     * the playhead.
     */

    public final long getTrimLength() {
        return getDurationMs();
    }

    public final float getFrameRate() {
        return getZoomLevel();
    }

    public final MediaAsset getClip() {
        return getCurrentMediaAsset();
    }

    public final long getPosition() {
        return getPlayheadPosition();
    }

    public final GalleryMarker getSelectedMarker() {
        return this.getCurrentValue().selectedMarker;
    }

    /**
     * Drops task whenever mask has the 4 bit set, so the callers here, which pass 6, seek with no
     * resume action. ignorePlaybackState is false, so a Play state is paused first.
     */
    public static void seekToTimestamp(final PlayerViewModel viewModel, final long positionMs,
            final MainActivityTask task, final int mask) {
        viewModel.seekTo(positionMs, false, (mask & 4) != 0 ? null : task);
    }

    /**
     * Clears loading when isBuffering reports true. It then writes a state copy built with
     * PlaybackState.Play and resume as the resume flag; the player itself is not called here.
     */
    public static final void restartPlayback(final PlayerViewModel viewModel, final boolean resume) {
        if (viewModel.isBuffering()) {
            viewModel.setLoading(false);
        }

        viewModel.setViewState(
                ViewState.copy$default(
                        viewModel.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        PlaybackState.Play,
                        false,
                        false,
                        false,
                        resume,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2147344383
                )
        );
    }

    /**
     * Works out, before handing off, whether the asset is not a video. It gives MediaAssetLoader
     * that flag, the preview playback and positionMs. Reading lazyScope here builds the context on
     * first use.
     */
    public static final void previewFrameAt(final PlayerViewModel viewModel, final long positionMs) {
        final BaseContextView playback = viewModel.videoPreviewPlayback;
        final boolean isNotVideo = !(viewModel.getCurrentValue().getMediaAsset() instanceof MediaAsset.Video);

        final kotlin.coroutines.CoroutineContext dispatcher = (kotlin.coroutines.CoroutineContext) viewModel.lazyScope
                .getValue();
        l3.R0(
                viewModel.coroutineScope,
                dispatcher,
                null,
                new MediaAssetLoader(viewModel, isNotVideo, playback, positionMs, null),
                2
        );
    }

    /**
     * Writes the flag, then recomputes both skip flags from the same boolean. Turning it off
     * clears both skip flags. Turning it on enables each one only where its position checks pass.
     */
    public static final void updateLoopFlags(final PlayerViewModel viewModel, final boolean enabled) {
        viewModel.setViewState(
                ViewState.copy$default(
                        viewModel.getCurrentValue(),
                        false,
                        false,
                        null,
                        null,
                        0.0F,
                        0.0F,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        enabled,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2147467263
                )
        );
        viewModel.setCanSkipBackward(enabled);
        viewModel.setCanSkipForward(enabled);
    }

    /**
     * With loop play on, newPositionMs is ignored and playback seeks back to the asset's original
     * offset. Otherwise the position is written, and the state is paused and synced to the player.
     */
    public static final void onPositionChanged(
            final PlayerViewModel viewModel,
            final long newPositionMs
    ) {
        if (viewModel.getCurrentValue().isLoopPlay()) {
            // true skips the pause seekTo would otherwise make, and EditorActionFunction kind 2 is
            // the resume action.
            viewModel.seekTo(
                    viewModel.getCurrentMediaAsset().getOrigOffset(),
                    true,
                    new EditorActionFunction(viewModel, 2)
            );
        } else {
            viewModel.setViewState(
                    ViewState.copy$default(
                            viewModel.getCurrentValue(),
                            false,
                            false,
                            null,
                            null,
                            0.0F,
                            0.0F,
                            null,
                            null,
                            null,
                            0L,
                            newPositionMs,
                            null,
                            null,
                            false,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            0,
                            0,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            2147481599
                    )
            );
            // pauseAndSync writes Pause and then seeks to where the player reports it is, which
            // can differ from newPositionMs.
            viewModel.pauseAndSync();
        }
    }

    /**
     * Returns the state's media asset type.
     */
    public static final MediaSourceType getCurrentSpeed(final PlayerViewModel viewModel) {
        return viewModel.getCurrentValue().getMediaAssetType();
    }

    /**
     * Static accessor for PlayerPreviewCallback and SyncPlaybackPositionCoroutine; it returns the
     * same state as getCurrentValue().
     */
    public static final ViewState getViewState(final PlayerViewModel viewModel) {
        return viewModel.getCurrentValue();
    }

    // members other files call

    /** The clip the trim bounds are read from (SeekJob): the current media asset. */
    public final MediaAsset getActiveTrim() {
        return this.getCurrentMediaAsset();
    }

    /** The current clip's original offset (SeekJob). */
    public final long getTrimOffset() {
        return this.getCurrentMediaAsset().getOrigOffset();
    }

    /** The preview player started (PreviewCallback 0): the view state stops loading. */
    public final void onPreviewStarted() {
        // The one state write in this class that calls ViewState.copy rather than copy$default.
        this.setViewState(ViewState.copy(this.getCurrentValue(), false, false, null, null, 0.0F, 0.0F, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null, null, null, 2147483646));
    }

    /** A marker the preview player added (PreviewCallback 1) goes into the view state's marker list. */
    public final void addMarker(Object marker) {
        // The argument is cast to GalleryMarker, so any other type throws ClassCastException. The
        // job gets a callback that does nothing.
        l3.R0(this.coroutineScope, null, null, new AddGalleryMarkerJob(this, (GalleryMarker) marker, () -> kotlin.Unit.INSTANCE, null), 3);
    }

    /** A marker rename while renaming is disabled (PreviewCallback 2): the screen is told. */
    public final void showMarkerRenameDisabled() {
        // Sends the MarkerRenameDisabled singleton as an event; the state is left unchanged.
        this.sendEvent(MarkerRenameDisabled.INSTANCE);
    }
}
