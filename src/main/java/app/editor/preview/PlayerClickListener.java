/*
 * Turns a click on one of the presentation's playback controls into a command for whichever
 * preview is active. clickId picks the command: 0 toggles playback, 1 steps back and any other
 * value steps forward. For each command the owning ExternalPreviewPresentation is checked in turn
 * with isProjectEmpty, isVideoSource and isTransitionSource, and only the first match's view model
 * gets the call. If none of the three is true, the click has no effect.
 */
package app.editor.preview;

import android.view.View;

// (VideoPreviewViewModel is app.editor2.PlayerViewModel, named in full below)
import app.player4.PlayerViewModel;
// (TransitionPreviewViewModel is app.player5.PlayerViewModel, named in full below)

import kotlin.jvm.internal.Intrinsics;

import ui.touch.SeekDirection;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Chooses the command; set once in the constructor.
     */
    public final int clickId;

    /**
     * Presentation whose source checks and view model fields the click reads.
     */
    public final ExternalPreviewPresentation owner;

    public PlayerClickListener(ExternalPreviewPresentation externalPreviewPresentation, int i7) {
        this.clickId = i7;
        this.owner = externalPreviewPresentation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i7 = this.clickId;

        ExternalPreviewPresentation this$0;
        switch (i7) {
            case 0:
                this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // The order of checks matters: if more than one is true, only the earliest branch
                // runs.
                if (this$0.isProjectEmpty()) {
                    // Each view model field may be null if the presentation has not set it;
                    // reading it then throws UninitializedPropertyAccessException naming the
                    // field.
                    PlayerViewModel playerViewModel = this$0.playerViewModel;
                    if (playerViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                        throw null;
                    }
                    playerViewModel.togglePlayPause(false);
                } else if (this$0.isVideoSource()) {
                    app.editor2.PlayerViewModel videoPreviewViewModel = this$0.videoPreviewViewModel;
                    if (videoPreviewViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
                        throw null;
                    }
                    // Each preview kind has its own view model class and method; all three are
                    // called with false.
                    videoPreviewViewModel.togglePlayback(false);
                } else if (this$0.isTransitionSource()) {
                    app.player5.PlayerViewModel transitionPreviewViewModel = this$0.transitionPreviewViewModel;
                    if (transitionPreviewViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transitionPreviewViewModel");
                        throw null;
                    }
                    transitionPreviewViewModel.play(false);
                }

                return;
            case 1:
                this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                if (this$0.isProjectEmpty()) {
                    PlayerViewModel playerViewModel3 = this$0.playerViewModel;
                    if (playerViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                        throw null;
                    }
                    // Steps back to the previous snap position. The trailing 6 is passed straight
                    // through to seekPlaybackWithDefaults.
                    PlayerViewModel.seekPlaybackWithDefaults(playerViewModel3, playerViewModel3.findNearestSnapPosition(), null, 6);
                } else if (this$0.isVideoSource()) {
                    app.editor2.PlayerViewModel videoPreviewViewModel4 = this$0.videoPreviewViewModel;
                    if (videoPreviewViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
                        throw null;
                    }
                    // Video and transition previews step by SeekDirection rather than by a
                    // computed snap position.
                    videoPreviewViewModel4.jumpByDirection(SeekDirection.Left);
                } else if (this$0.isTransitionSource()) {
                    app.player5.PlayerViewModel transitionPreviewViewModel5 = this$0.transitionPreviewViewModel;
                    if (transitionPreviewViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transitionPreviewViewModel");
                        throw null;
                    }
                    transitionPreviewViewModel5.jump(SeekDirection.Left);
                }

                return;
            // Any clickId other than 0 or 1 ends up here.
            default:
                this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                if (this$0.isProjectEmpty()) {
                    PlayerViewModel playerViewModel3 = this$0.playerViewModel;
                    if (playerViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                        throw null;
                    }
                    // Mirrors the step back branch, using the next snap position and
                    // SeekDirection.Right instead.
                    PlayerViewModel.seekPlaybackWithDefaults(playerViewModel3, playerViewModel3.findNextSnapPosition(), null, 6);
                } else if (this$0.isVideoSource()) {
                    app.editor2.PlayerViewModel videoPreviewViewModel6 = this$0.videoPreviewViewModel;
                    if (videoPreviewViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
                        throw null;
                    }
                    videoPreviewViewModel6.jumpByDirection(SeekDirection.Right);
                } else if (this$0.isTransitionSource()) {
                    app.player5.PlayerViewModel transitionPreviewViewModel7 = this$0.transitionPreviewViewModel;
                    if (transitionPreviewViewModel7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transitionPreviewViewModel");
                        throw null;
                    }
                    transitionPreviewViewModel7.jump(SeekDirection.Right);
                }

        }
    }
}
