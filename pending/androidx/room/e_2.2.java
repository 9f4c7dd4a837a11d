/*
 * Piece of androidx/room/e_2.java: its first-commit lines for the kinds whose classes exist in no file
 * (the transition preview 12/13 and transition.*, the task runner 4, the export finish 6, kind 20). In
 * e_2.java these kinds do nothing until those classes are written; the lines wait here, each hunk under the
 * line range it had. (h350: the trim (TrimLambda, now app.editor2.PlayerCommandAction), loading-state 5 and
 * colour-tag 19 hunks stand in e_2.java.)
 */
    // 43e19bac @@ -48,7 +48,6 @@ import app.audio.effects.GraphicEqAdapter;
import transition.TransitionViewModel;

    // 43e19bac @@ -271,55 +270,8 @@ public final class e_2 extends Lambda implements Function1 {
                if (preview != null) {
                    transition.TransitionFragment fragment = (transition.TransitionFragment) second;
                    ViewBinding binding = fragment.binding;
                    View storyboard = ((databinding.FragmentTransitionBinding) binding).storyboard;
                    storyboard.setVisibility(0);
                    app.preview.RendererTextureView surfaceView = fragment.previewSurface;
                    // When no surface exists yet, a new one is created and added, and the preview
                    // is not set here; only an existing surface receives the preview directly.
                    if (surfaceView == null) {
                        ViewBinding clearBinding = fragment.binding;
                        ((databinding.FragmentTransitionBinding) clearBinding).surfaceContainer.removeAllViews();
                        (fragment.previewSurface = new app.preview.RendererTextureView(fragment.requireContext())).setOnSurfaceCreated(new transition.TransitionLambda(fragment, 14));
                        ViewBinding addBinding = fragment.binding;
                        databinding.FragmentTransitionBinding transitionBinding = (databinding.FragmentTransitionBinding) addBinding;
                        app.preview.RendererTextureView createdView = fragment.previewSurface;
                        transitionBinding.surfaceContainer.addView(createdView);
                    } else {
                        surfaceView.attachPlayback(preview);
                        app.preview.RendererTextureView currentView = fragment.previewSurface;
                        if (currentView != null) {
                            currentView.setTransitionPreviewMode(true);
                        }
                        TransitionViewModel viewModel = (TransitionViewModel) fragment.getViewModel();
                        ViewBinding widthBinding = fragment.binding;
                        int width = ((databinding.FragmentTransitionBinding) widthBinding).storyboard.getWidth();
                        ViewBinding heightBinding = fragment.binding;
                        viewModel.setSurfaceSize(width, ((databinding.FragmentTransitionBinding) heightBinding).storyboard.getHeight());
                        // When playback was already running, the old preview job is cancelled
                        // before a new one starts, so only one preview job runs at a time.
                        if (((transition.TransitionState) ((TransitionViewModel) fragment.getViewModel()).getState()).isPlaying) {
                            TransitionViewModel playingModel = (TransitionViewModel) fragment.getViewModel();
                            Job previewJob = playingModel.previewJob;
                            if (previewJob != null) {
                                previewJob.cancel(null);
                            }
                            transition.PlayPreviewCoroutine block = new transition.PlayPreviewCoroutine(playingModel, null);
                            playingModel.previewJob = l3.R0(playingModel.scope, null, null, block, 3);
                        }
                    }
                } else {
                    unit = null;
                }
                // Unit is null only when the preview was null, so the storyboard is hidden only in
                // that case.
                if (unit == null) {
                    ViewBinding binding = ((transition.TransitionFragment) second).binding;
                    View storyboard = ((databinding.FragmentTransitionBinding) binding).storyboard;
                    storyboard.setVisibility(8);
                }

    // 43e19bac @@ -479,18 +434,9 @@ public final class e_2 extends Lambda implements Function1 {
                {
                    PlayerException error = (PlayerException) arg;
                    app.viewmodel.BaseViewModel viewModel = (TransitionViewModel) first;
                    // The state id read here is not used by the call below.
                    int stateId = TransitionViewModel.STATE_ID;
                    coroutinescope.ViewModelScope scope = viewModel.scope;
                    callbacks.ErrorCallback callback = (callbacks.ErrorCallback) second;
                    // The error is shown from a coroutine on the view model's scope, not on the
                    // caller's thread.
                    l3.R0(scope, null, null, new transition.ShowErrorCoroutine(callback, error, null), 3);
                    return unit;
                }

    // 43e19bac @@ -876,12 +785,9 @@ public final class e_2 extends Lambda implements Function1 {
                {
                    tasks.TaskRunner runner = (tasks.TaskRunner) first;
                    tasks.Task task = (tasks.Task) second;
                    l3.R0(runner.scope, null, null, new tasks.TaskFailedCoroutine(task, error, runner, null), 3);
                    return;
                }

    // 43e19bac @@ -894,8 +800,8 @@ public final class e_2 extends Lambda implements Function1 {
                    exportwork.FinishExportCoroutine block = new exportwork.FinishExportCoroutine((exportwork.ExportSession) second, service, null);
                    l3.R0(service.scope, null, null, block, 3);

    // 84696257 @@ -458,20 +458,10 @@ public final class e_2 extends Lambda implements Function1 {
                {
                    LockableScrollHorizontalScrollView view = (LockableScrollHorizontalScrollView) first;
                    StorylineFragment fragment = (StorylineFragment) second;
                    float anchorPosition = ((app.storyline.StoryLineViewModel) fragment.getViewModel()).getAnchorPosition();
                    float anchorScale = ((app.storyline.StoryLineViewModel) fragment.getViewModel()).getAnchorScale();
                    int anchorOffset = fragment.getAnchorOffset();
                    // The anchor values are copied before the touch is marked as handled, so the
                    // scroll view keeps them after the view model moves on.
                    view.anchorPosition = anchorPosition;
                    view.anchorScale = anchorScale;
                    view.anchorOffset = anchorOffset;
                    ((app.storyline.StoryLineViewModel) fragment.getViewModel()).onTouchHandled();
                    return unit;
                }
