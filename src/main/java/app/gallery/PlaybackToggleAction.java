/*
 * A single Function0 class serves several callbacks, chosen by mode. invoke treats mode 0 as a
 * check on a GalleryFragment's tab, runs modes 1 to 7 through apply and returns Unit for them, and
 * for any other mode builds a ToggleSnapshot. target holds whatever object the chosen mode needs
 * and is cast on each call, so a mode paired with the wrong target fails with ClassCastException.
 * Every mode reads old.
 */
package app.gallery;

import app.editor2.VideoPreviewFragment; // the preview controller of mode 7 is app.editor2.PlayerViewModel, named in full below
import app.editor2.VideoPreviewFragment;
import app.editor3.DismissEvent;
import app.editor3.EditorViewModel;
import app.editor3.ResetEvent;
import app.player.ui.ImagePreviewFragment;
import app.player.ui2.TitlePreviewFragment;
import app.player4.PlayerViewModel;
import app.player5.TransitionPreviewFragment;
import app.snapshot.ToggleSnapshot;
import app.toggle.ToggleSource;
import app.ui.ViewModelFragment;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaybackToggleAction extends Lambda implements Function0 {
    /**
     * For the fragment modes, false hides the progress indicator and sends DismissEvent, while
     * true shows it and sends ResetEvent.
     */
    public final boolean old;
    public final Object target;
    /**
     * Fixed at construction; it selects the branch in both invoke and apply.
     */
    public final int mode;

    public PlaybackToggleAction(Object target, boolean old, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.old = old;
    }

    /**
     * Sets the same fields as the Object constructor but takes old first; the target must still
     * match the type the mode expects.
     */
    public PlaybackToggleAction(boolean old, ViewModelFragment target, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.old = old;
    }

    /** The same for the player fragment (PlayerFragmentCallback: orientation lock), which is no ViewModelFragment. */
    public PlaybackToggleAction(boolean old, com.pelnodor.luma.ui.screens.player.PlayerFragment target, int mode) {
        // Routes to the Object constructor, so the fields end up the same as for any other target.
        this((Object) target, old, mode);
    }

    /**
     * Modes 1 and 3 to 6 follow one shape: a false old hides the progress indicator and sends
     * DismissEvent, and a true old shows it and sends ResetEvent, each on the editor view model
     * that the mode's fragment exposes.
     */
    public final void apply() {
        DismissEvent dismissEvent = DismissEvent.INSTANCE;
        ResetEvent resetEvent = ResetEvent.INSTANCE;
        switch (this.mode) {
            case 1:
                // Only the false branch of mode 1 also mutes the player's audio; the true branch
                // leaves mute as it is.
                if (!this.old) {
                    ((PlayerViewModel) ((PlayerFragment) this.target).getViewModel()).setMuteAudio(true);
                    EditorViewModel editorViewModel = ((PlayerFragment) this.target).getEditorViewModel();
                    editorViewModel.setProgressVisible(false);
                    editorViewModel.sendEvent(dismissEvent);
                } else {
                    PlayerFragment playerFragment = (PlayerFragment) this.target;
                    PlayerFragment.Companion companion = PlayerFragment.Companion;
                    EditorViewModel editorViewModel2 = playerFragment.getEditorViewModel();
                    editorViewModel2.setProgressVisible(true);
                    editorViewModel2.sendEvent(resetEvent);
                }
                return;
            case 2:
                // Mode 2 passes old to startPlayback, with the target cast to the app.player4
                // PlayerViewModel.
                PlayerViewModel.startPlayback((PlayerViewModel) this.target, this.old);
                return;
            case 3:
                if (!this.old) {
                    ImagePreviewFragment imagePreviewFragment = (ImagePreviewFragment) this.target;
                    int i = ImagePreviewFragment.initialValue;
                    EditorViewModel editorViewModel3 = (EditorViewModel) imagePreviewFragment.getEditorViewModel();
                    editorViewModel3.setProgressVisible(false);
                    editorViewModel3.sendEvent(dismissEvent);
                } else {
                    ImagePreviewFragment imagePreviewFragment2 = (ImagePreviewFragment) this.target;
                    int i2 = ImagePreviewFragment.initialValue;
                    EditorViewModel editorViewModel4 = (EditorViewModel) imagePreviewFragment2.getEditorViewModel();
                    editorViewModel4.setProgressVisible(true);
                    editorViewModel4.sendEvent(resetEvent);
                }
                return;
            case 4:
                if (!this.old) {
                    TitlePreviewFragment titlePreviewFragment = (TitlePreviewFragment) this.target;
                    int i3 = TitlePreviewFragment.INITIAL_STATE;
                    // The title preview's editor view model comes from getGalleryViewModel and is
                    // cast to EditorViewModel.
                    EditorViewModel editorViewModel5 = (EditorViewModel) titlePreviewFragment.getGalleryViewModel();
                    editorViewModel5.setProgressVisible(false);
                    editorViewModel5.sendEvent(dismissEvent);
                } else {
                    TitlePreviewFragment titlePreviewFragment2 = (TitlePreviewFragment) this.target;
                    int i4 = TitlePreviewFragment.INITIAL_STATE;
                    EditorViewModel editorViewModel6 = (EditorViewModel) titlePreviewFragment2.getGalleryViewModel();
                    editorViewModel6.setProgressVisible(true);
                    editorViewModel6.sendEvent(resetEvent);
                }
                return;
            case 5:
                if (!this.old) {
                    TransitionPreviewFragment transitionPreviewFragment = (TransitionPreviewFragment) this.target;
                    int i5 = TransitionPreviewFragment.ZERO_INDEX;
                    // The transition and video previews return their view models from
                    // getTransitionViewModel and getPreviewViewModel without a cast.
                    EditorViewModel editorViewModel7 = transitionPreviewFragment.getTransitionViewModel();
                    editorViewModel7.setProgressVisible(false);
                    editorViewModel7.sendEvent(dismissEvent);
                } else {
                    TransitionPreviewFragment transitionPreviewFragment2 = (TransitionPreviewFragment) this.target;
                    int i6 = TransitionPreviewFragment.ZERO_INDEX;
                    EditorViewModel editorViewModel8 = transitionPreviewFragment2.getTransitionViewModel();
                    editorViewModel8.setProgressVisible(true);
                    editorViewModel8.sendEvent(resetEvent);
                }
                return;
            case 6:
                if (!this.old) {
                    VideoPreviewFragment videoPreviewFragment = (VideoPreviewFragment) this.target;
                    VideoPreviewFragment.Companion companion2 = VideoPreviewFragment.Companion;
                    EditorViewModel editorViewModel9 = videoPreviewFragment.getPreviewViewModel();
                    editorViewModel9.setProgressVisible(false);
                    editorViewModel9.sendEvent(dismissEvent);
                } else {
                    VideoPreviewFragment videoPreviewFragment2 = (VideoPreviewFragment) this.target;
                    VideoPreviewFragment.Companion companion3 = VideoPreviewFragment.Companion;
                    EditorViewModel editorViewModel10 = videoPreviewFragment2.getPreviewViewModel();
                    editorViewModel10.setProgressVisible(true);
                    editorViewModel10.sendEvent(resetEvent);
                }
                return;
            // Every mode not listed above calls togglePlayback(old); from invoke, that is mode 7.
            default:
                ((app.editor2.PlayerViewModel) this.target).togglePlayback(this.old);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                boolean z = this.old;
                int tabType;
                // True only when old is false and the tab type is neither 0 nor 2. Old false with
                // tabType 1 gives true and tabType 2 gives false, while old true gives false
                // without reading the fragment.
                return Boolean.valueOf(!z && (tabType = ((GalleryFragment) this.target).tabState.tabType) != 2 && tabType != 0);
            }
            // Modes 1 to 7 run apply and return Unit, and apply switches on the same mode again.
            case 1:
                apply();
                return unit;
            case 2:
                apply();
                return unit;
            case 3:
                apply();
                return unit;
            case 4:
                apply();
                return unit;
            case 5:
                apply();
                return unit;
            case 6:
                apply();
                return unit;
            case 7:
                apply();
                return unit;
            default:
                // Modes below 0 or above 7 build a ToggleSnapshot from old and the target cast to
                // ToggleSource, and return it instead of Unit.
                return new ToggleSnapshot((ToggleSource) this.target, this.old);
        }
    }
}
