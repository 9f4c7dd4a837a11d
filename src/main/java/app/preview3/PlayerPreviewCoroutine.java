/*
 * Coroutine body run when the player preview closes. It notes whether the video preview was the
 * fragment in the preview container, hides the preview, refreshes the gallery view model and makes
 * the player interactive again. If the video preview had been showing, it re-seeks the player, but
 * only when nothing is playing, no finalize job is active and a non-empty project is loaded. The
 * body has no suspension point, so invokeSuspend completes in one call and returns Unit.
 */
package app.preview3;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.Project;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.gallery.GalleryViewModel;

import kotlin.jvm.functions.Function2;

import app.player4.PlayerViewModel;
import app.player4.PlayerViewState;

import app.editor2.VideoPreviewFragment;

public final class PlayerPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectFragment fragment;

    public PlayerPreviewCoroutine(ProjectFragment projectFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = projectFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance bound to the same fragment, as a SuspendLambda keeps
        // per-run state in its instance.
        return new PlayerPreviewCoroutine(this.fragment, continuation);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        PlayerPreviewCoroutine playerPreviewCoroutine = (PlayerPreviewCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerPreviewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProjectFragment projectFragment = this.fragment;
        Fragment previewFragment = projectFragment.getChildFragmentManager().findFragmentById(R.id.layPlayerPreview);
        // Read before hidePreview runs, so the test reflects what the container held while the
        // preview was still up; an empty container yields null and the test is false.
        String str = previewFragment != null ? previewFragment.getTag() : null;
        VideoPreviewFragment.Companion.getClass();
        boolean areEqual = Intrinsics.areEqual(str, VideoPreviewFragment.TAG);
        projectFragment.hidePreview();
        ((GalleryViewModel) projectFragment.timelineViewModel.getValue()).refresh();
        PlayerViewModel projectViewModel = projectFragment.getProjectViewModel();
        int i = 1;
        projectViewModel.setInteractive(true);
        if (areEqual) {
            PlayerViewModel projectViewModel2 = projectFragment.getProjectViewModel();
            if (((PlayerViewState) projectViewModel2.getCurrentValue()).playback == null) {
                Job finalizeJob = projectViewModel2.getFinalizeJob();
                // Proceeds when there is no finalize job or the job has finished.
                if ((finalizeJob != null && finalizeJob.isActive() ? 1 : 0) == 0) {
                    Project project = projectViewModel2.getProject();
                    // With i equal to 1, the test passes only when a project is loaded and is not
                    // empty.
                    if ((project == null || project.isEmpty() ? 0 : i) != 0) {
                        // Seeks to the position the player already reports, leaving the playhead
                        // where it was.
                        projectViewModel2.seekTo(projectViewModel2.getCurrentPosition(), false, null);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
