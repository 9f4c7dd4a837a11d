/*
 * Handles a PlayerException raised while a project's playback is being initialised: it picks a
 * recovery for the error kind, then records the failure in analytics. Depending on the kind, a
 * branch schedules a refresh or recovery coroutine through l3.R0 on the view model's scope,
 * rewrites the view state, or swaps a video asset. Only the file-not-found branch marks the report
 * as a missing file. The project, clip ids and start position captured at construction feed both
 * recovery and the analytics payload, alongside the view model's current frame rate and position.
 */
package app.player4;

import app.media3.AnalyticsTracker;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import runtime.ViewFinder;
import app.editor.state.DefaultState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class PlayerErrorHandler2 extends Lambda implements Function1 {
    public final PlayerViewModel viewModel;
    public final Project project;
    /**
     * Used only for the report: ViewFinder.join turns it into the ids string.
     */
    public final List clipIds;
    /**
     * Reported as given, next to the live position from getCurrentPosition, so the report carries
     * both the requested start and the actual position.
     */
    public final float startPosition;

    public PlayerErrorHandler2(PlayerViewModel playerViewModel, Project project, List list, float f) {
        super(1);
        this.viewModel = playerViewModel;
        this.project = project;
        this.clipIds = list;
        this.startPosition = f;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument of another type throws ClassCastException here, and checkNotNullParameter
        // rejects null before any branch runs.
        PlayerException playerException = (PlayerException) obj;
        Intrinsics.checkNotNullParameter(playerException, "error");
        // InitTexturesError is matched by equality with its singleton instance, while the other
        // kinds are matched with instanceof.
        boolean isInitTexturesError = Intrinsics.areEqual(playerException, PlayerException.InitTexturesError.INSTANCE);
        Project project = this.project;
        PlayerViewModel playerViewModel = this.viewModel;
        boolean isFileMissing;
        if (isInitTexturesError) {
            // Texture setup failures only schedule a ShortDelayedRefresh and leave the view state
            // untouched.
            l3.R0(playerViewModel.coroutineScope, null, null, new ShortDelayedRefresh(playerViewModel, null), 3);
            isFileMissing = false;
        } else if (playerException instanceof PlayerException.MediaDecoderError ? true : playerException instanceof PlayerException.BrokenAudioError) {
            // Decoder and broken-audio errors first set DefaultState.Empty in the view state and
            // only then hand a LongDelayedRefresh to l3.R0.
            playerViewModel.setViewState(PlayerViewState.copy$default(PlayerViewModel.access$getState(playerViewModel), null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L, false,
                    DefaultState.Empty, false, false, false, null, null, false, false, false, false, false, false, null, false,
                    0L, null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false,
                    null, false, null, null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null,
                    false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false,
                    null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null, null,
                    null, null, false, false, -131073, -1, -1, 63));
            LongDelayedRefresh longDelayedRefresh = new LongDelayedRefresh(playerViewModel, null);
            l3.R0(playerViewModel.coroutineScope, null, null, longDelayedRefresh, 3);
            isFileMissing = false;
        } else if (playerException instanceof PlayerException.FileNotFoundError) {
            // Unlike the other branches, this call also passes the view model's main dispatcher.
            // FileNotFoundRecovery receives the exception, the view model and the project.
            l3.R0(playerViewModel.coroutineScope, playerViewModel.getMainDispatcher(), null, new FileNotFoundRecovery(playerException, playerViewModel, project, null), 2);
            isFileMissing = true;
        } else {
            // Runtime errors and any unmatched kind reset the state to DefaultState.Idle. Codec
            // overload instead tries to act on a single video clip.
            boolean isRuntimeError = playerException instanceof PlayerException.VideoPlayerRuntimeError;
            DefaultState error = DefaultState.Idle;
            if (isRuntimeError) {
                playerViewModel.setViewState(PlayerViewState.copy$default(PlayerViewModel.access$getState(playerViewModel), null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L, false,
                        error, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L,
                        null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false,
                        null, false, null, null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null,
                        false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false,
                        null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null,
                        null, null, null, false, false, -131073, -1, -1, 63));
            } else if (playerException instanceof PlayerException.CodecResourceOverloaded) {
                // Only MediaAsset.Video entries among the project's clips are considered, so other
                // asset kinds never reach the selection below.
                Iterable allClips = project.getAllClips();
                ArrayList videos = new ArrayList<>();
                for (Object clip : allClips) {
                    if (clip instanceof MediaAsset.Video) {
                        videos.add(clip);
                    }
                }
                // Prefer a selected high-bitrate HEVC clip above 1080p that is not downscaled,
                // otherwise the clip that was playing.
                MediaAsset.Video video = null;
                for (Object clip : videos) {
                    MediaAsset.Video candidate = (MediaAsset.Video) clip;
                    // The first match in project order wins. Example: a selected hevc clip at
                    // 12,000,000 bps with a 3840x2160 asset (8,294,400 pixels) qualifies if its
                    // original resolution is no larger. A 1920x1080 asset is exactly 2,073,600
                    // pixels and fails the strict test. The codec test is case-sensitive because
                    // ignoreCase is false.
                    if (candidate.isSelected() && StringsKt.contains(candidate.getVideoCodec(), "hevc", false)
                            && candidate.getVideoBitrate() > 10000000
                            && candidate.getAssetWidth() * candidate.getAssetHeight() > 2073600
                            && candidate.getOrigResolutionWidth() * candidate.getOrigResolutionHeight() <= candidate.getAssetWidth() * candidate.getAssetHeight()) {
                        video = candidate;
                        break;
                    }
                }
                if (video == null) {
                    for (Object clip : videos) {
                        int id = ((MediaAsset.Video) clip).getId();
                        // A null playAssetId matches no clip. In that case video stays null, and
                        // this branch changes nothing apart from the analytics report sent later.
                        Integer playAssetId = ((PlayerException.CodecResourceOverloaded) playerException).getPlayAssetId();
                        if (playAssetId != null && id == playAssetId.intValue()) {
                            video = (MediaAsset.Video) clip;
                            break;
                        }
                    }
                }
                if (video != null) {
                    // A clip found in the first pass always passes this test, because the same
                    // condition was required there. A clip found only by id is replaced when its
                    // original resolution does not exceed its asset resolution; otherwise the
                    // state falls back to DefaultState.Idle.
                    if (video.getOrigResolutionWidth() * video.getOrigResolutionHeight() <= video.getAssetWidth() * video.getAssetHeight()) {
                        playerViewModel.replaceVideoAsset(video, false);
                    } else {
                        playerViewModel.setViewState(PlayerViewState.copy$default(PlayerViewModel.access$getState(playerViewModel), null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L,
                                false, error, false, false, false, null, null, false, false, false, false, false, false,
                                null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null, false,
                                false, false, false, null, false, null, null, 0.0F, 0L, 0L, null, null, false, false,
                                null, null, false, null, null, false, false, null, null, null, null, null, null, null,
                                false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false,
                                false, false, false, false, null, null, null, null, null, null, false, false, -131073,
                                -1, -1, 63));
                    }
                }
            } else {
                // Any error kind not matched above ends here in the Idle state.
                playerViewModel.setViewState(PlayerViewState.copy$default(PlayerViewModel.access$getState(playerViewModel), null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L, false,
                        error, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L,
                        null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false,
                        null, false, null, null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null,
                        false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false,
                        null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null,
                        null, null, null, false, false, -131073, -1, -1, 63));
            }
            isFileMissing = false;
        }
        // Reporting runs after every branch. The cast assumes getAnalyticsRepo returns an
        // AnalyticsTracker; any other type throws ClassCastException.
        AnalyticsTracker analyticsRepository = (AnalyticsTracker) playerViewModel.getAnalyticsRepo();
        LinkedHashMap linkedHashMap = analyticsRepository.buildProjectParams(project);
        String name = playerException.getClass().getName();
        String ids = ViewFinder.join(this.clipIds);
        float frameRate2 = playerViewModel.getFrameRate2();
        float startPosition = this.startPosition;
        long position = playerViewModel.getCurrentPosition();
        // The report names the error by its runtime class name and fixes the method and class
        // labels to initPlayback() and PlayerViewModel. isFileMissing is true only after the
        // FileNotFoundError branch.
        analyticsRepository.trackException(new AnalyticsException.InitPlayback(linkedHashMap, name, "initPlayback()", "PlayerViewModel", playerException, ids, frameRate2, startPosition, position, isFileMissing));
        return Unit.INSTANCE;
    }
}
