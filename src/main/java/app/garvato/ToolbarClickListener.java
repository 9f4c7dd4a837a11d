/*
 * Dispatches toolbar clicks for the fragment, with variant choosing the action. Variants 0 and 7
 * to 10 switch the fragment's panel to a GarvaToType; 1 calls closeGarvaTo on the project view
 * model; 2 opens the clipboard window; 3 and 4 hand mute actions to the view model; 5 and 6
 * rewrite the keyframe view model's title state. Variants 11 to 14 toggle the video or audio solo
 * and hide modes, and any other value toggles chroma key expansion. Each branch reads the current
 * state and writes the change back, and the listener keeps nothing beyond its two final fields.
 */
package app.garvato;

import android.view.View;
import android.widget.ImageView;

import app.clip.GarvaToType;
import app.clip.GarvaToViewModel;
import app.clip.OnMuteSoundAudioButtonClick;
import app.clip.OnMuteSoundAudioRangedButtonClick;
import app.clip.TrackSoloMode;
import app.clip.ViewState;
import app.ui.clipboard.ClipboardWindow;
import app.ui.clipboard.ClipboardWindowTuning;
import app.ui.binding.GarvaToBinding;
import app.viewmodel.StateViewModel;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so one class serves many buttons, each built with its own number;
     * negative values also fall to the default branch.
     */
    public final int variant;
    /**
     * Source of the view models, binding and panel switching that every branch uses.
     */
    public final GarvaToFragment fragment;

    public ToolbarClickListener(GarvaToFragment garvaToFragment, int i) {
        this.variant = i;
        this.fragment = garvaToFragment;
    }

    @Override
    public final void onClick(View view) {
        GarvaToFragment garvaToFragment;
        StateViewModel stateViewModel;
        switch (this.variant) {
            case 0:
                GarvaToFragment garvaToFragment1 = this.fragment;
                int i = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment1, "this$0");
                // Panel switching stays in the fragment; variants 7 to 10 do the same with other
                // GarvaToType values.
                garvaToFragment1.switchPanel(GarvaToType.VideoEffects);
                return;
            case 1:
                garvaToFragment = this.fragment;
                int i2 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment, "this$0");
                // Delegates closing to the project view model; the listener does nothing else
                // here.
                garvaToFragment.getProjectViewModel().closeGarvaTo();
                return;
            case 2:
                GarvaToFragment garvaToFragment3 = this.fragment;
                int i3 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment3, "this$0");
                // tracksController is read through getValue and cast to ClipboardWindow, so it
                // must hold one.
                ClipboardWindow clipboardWindow = (ClipboardWindow) garvaToFragment3.tracksController.getValue();
                ViewBinding binding = garvaToFragment3.binding;
                Intrinsics.checkNotNull(binding);
                ImageView imageView = ((GarvaToBinding) binding).btnClipboard;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnClipboard");
                // The window is anchored to the clipboard button and gets a ClipboardWindowTuning
                // built from the audio editor view model's canCopy and canPaste plus false.
                // checkNotNull above throws if the binding is already gone.
                clipboardWindow.show(imageView, new ClipboardWindowTuning(garvaToFragment3.getAudioEditorViewModel().canCopy(), garvaToFragment3.getAudioEditorViewModel().canPaste(), false));
                return;
            case 3:
                GarvaToFragment garvaToFragment4 = this.fragment;
                int i4 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment4, "this$0");
                stateViewModel = garvaToFragment4.getViewModel();
                GarvaToViewModel garvaToViewModel2 = (GarvaToViewModel) stateViewModel;
                // Builds an OnMuteSoundAudioButtonClick for this view model and passes it with the
                // view model's coroutineScope to l3.R0; variant 4 does the same with the ranged
                // version.
                l3.R0(garvaToViewModel2.coroutineScope, null, null, new OnMuteSoundAudioButtonClick(garvaToViewModel2, null), 3);
                return;
            case 4:
                garvaToFragment = this.fragment;
                int i5 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment, "this$0");
                stateViewModel = garvaToFragment.getViewModel();
                GarvaToViewModel garvaToViewModel3 = (GarvaToViewModel) stateViewModel;
                l3.R0(garvaToViewModel3.coroutineScope, null, null, new OnMuteSoundAudioRangedButtonClick(garvaToViewModel3, null), 3);
                return;
            case 5:
                garvaToFragment = this.fragment;
                int i6 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment, "this$0");
                stateViewModel = garvaToFragment.getKeyframeViewModel();
                // Sets the keyframe view model's title ViewState to a copy of its current value
                // with true as the 13th argument. Variant 6 differs only in putting true 14th and
                // false 13th, and in its trailing int. The read and the write are separate calls,
                // so the copy reflects the state at click time.
                stateViewModel.setViewState(app.title.ViewState.copy((app.title.ViewState) stateViewModel.getCurrentValue(), null, false, null, null, null, null, false, null, null, null, null, false, true, false, null, null, null, null, 1040383));
                return;
            case 6:
                garvaToFragment = this.fragment;
                int i7 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment, "this$0");
                stateViewModel = garvaToFragment.getKeyframeViewModel();
                stateViewModel.setViewState(app.title.ViewState.copy((app.title.ViewState) stateViewModel.getCurrentValue(), null, false, null, null, null, null, false, null, null, null, null, false, false, true, null, null, null, null, 1032191));
                return;
            case 7:
                GarvaToFragment garvaToFragment5 = this.fragment;
                int i8 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment5, "this$0");
                // Variants 7, 8, 9 and 10 open AudioEffects, SortFrameRate, VeldaDex and
                // TitleSettings.
                garvaToFragment5.switchPanel(GarvaToType.AudioEffects);
                return;
            case 8:
                GarvaToFragment garvaToFragment6 = this.fragment;
                int i9 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment6, "this$0");
                garvaToFragment6.switchPanel(GarvaToType.SortFrameRate);
                return;
            case 9:
                GarvaToFragment garvaToFragment7 = this.fragment;
                int i10 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment7, "this$0");
                garvaToFragment7.switchPanel(GarvaToType.VeldaDex);
                return;
            case 10:
                GarvaToFragment garvaToFragment8 = this.fragment;
                int i11 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment8, "this$0");
                garvaToFragment8.switchPanel(GarvaToType.TitleSettings);
                return;
            case 11:
                GarvaToFragment garvaToFragment9 = this.fragment;
                int i12 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment9, "this$0");
                garvaToFragment = garvaToFragment9;
                // Pressing Solo from Hide goes straight to Solo; only pressing it while already
                // Solo clears to Nothing.
                GarvaToViewModel viewModel = (GarvaToViewModel) garvaToFragment.getViewModel();
                // Toggles between Solo and Nothing.
                viewModel.setVideoSoloHideMode(((ViewState) viewModel.getCurrentValue()).videoSoloHideMode == TrackSoloMode.Solo ? TrackSoloMode.Nothing : TrackSoloMode.Solo);
                return;
            case 12:
                GarvaToFragment garvaToFragment10 = this.fragment;
                int i13 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment10, "this$0");
                garvaToFragment = garvaToFragment10;
                GarvaToViewModel viewModel2 = (GarvaToViewModel) garvaToFragment.getViewModel();
                // Mirror of the Solo toggle for Hide: Hide becomes Nothing, while Nothing or Solo
                // becomes Hide.
                viewModel2.setVideoSoloHideMode(((ViewState) viewModel2.getCurrentValue()).videoSoloHideMode == TrackSoloMode.Hide ? TrackSoloMode.Nothing : TrackSoloMode.Hide);
                return;
            case 13:
                GarvaToFragment garvaToFragment11 = this.fragment;
                int i14 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment11, "this$0");
                garvaToFragment = garvaToFragment11;
                GarvaToViewModel viewModel3 = (GarvaToViewModel) garvaToFragment.getViewModel();
                // Same Solo toggle for the audio mode, kept apart from the video mode.
                viewModel3.setAudioSoloHideMode(((ViewState) viewModel3.getCurrentValue()).audioSoloHideMode == TrackSoloMode.Solo ? TrackSoloMode.Nothing : TrackSoloMode.Solo);
                return;
            case 14:
                GarvaToFragment garvaToFragment12 = this.fragment;
                int i15 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment12, "this$0");
                garvaToFragment = garvaToFragment12;
                GarvaToViewModel viewModel4 = (GarvaToViewModel) garvaToFragment.getViewModel();
                // Audio Hide toggle; this branch leaves the video mode untouched.
                viewModel4.setAudioSoloHideMode(((ViewState) viewModel4.getCurrentValue()).audioSoloHideMode == TrackSoloMode.Hide ? TrackSoloMode.Nothing : TrackSoloMode.Hide);
                return;
            // Any variant above 14 lands here, toggling chroma key expansion.
            default:
                GarvaToFragment garvaToFragment13 = this.fragment;
                int i16 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment13, "this$0");
                stateViewModel = garvaToFragment13.getViewModel();
                GarvaToViewModel garvaToViewModel4 = (GarvaToViewModel) stateViewModel;
                // Flips isChromaKeyExpanded from the view model's current state, so two clicks
                // restore the starting value.
                garvaToViewModel4.setChromaKeyExpanded(!((ViewState) garvaToViewModel4.getCurrentValue()).isChromaKeyExpanded);
                return;
        }
    }
}
