/*
 * Handles clicks in the presets dialog, with action choosing the effect. Actions 0 to 4 each ask
 * the dialog's PresetsViewModel to select one preset type, passing the fragment's context. Any
 * other value closes the view model and then dismisses the dialog.
 */
package app.presets.dialog;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.presets3.PresetsViewModel;

import app.presets.ui.PresetType;

public final class PresetButtonListener implements View.OnClickListener {
    /**
     * 0 video, 1 title, 2 VeldaDex, 3 audio, 4 clip transition; any other value closes the dialog.
     */
    public final int action;
    public final PresetsDialogFragment fragment;

    public PresetButtonListener(PresetsDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PresetsDialogFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int companionId = PresetsDialogFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getViewModel is cast to PresetsViewModel, so a dialog with a view model of
                // another type fails here with ClassCastException.
                PresetsViewModel viewModel = (PresetsViewModel) fragment.getViewModel();
                // requireContext throws IllegalStateException when the fragment has no context, so
                // a click after detachment fails before the view model is reached.
                Context context = fragment.requireContext();
                viewModel.selectPresetType(context, PresetType.VideoPreset);
                return;
            }
            case 1: {
                int companionId = PresetsDialogFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PresetsViewModel viewModel = (PresetsViewModel) fragment.getViewModel();
                Context context = fragment.requireContext();
                // Same steps as case 0; only the PresetType constant differs across cases 0 to 4.
                viewModel.selectPresetType(context, PresetType.TitlePreset);
                return;
            }
            case 2: {
                int companionId = PresetsDialogFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PresetsViewModel viewModel = (PresetsViewModel) fragment.getViewModel();
                Context context = fragment.requireContext();
                viewModel.selectPresetType(context, PresetType.VeldaDexPreset);
                return;
            }
            case 3: {
                int companionId = PresetsDialogFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PresetsViewModel viewModel = (PresetsViewModel) fragment.getViewModel();
                Context context = fragment.requireContext();
                viewModel.selectPresetType(context, PresetType.AudioPreset);
                return;
            }
            case 4: {
                int companionId = PresetsDialogFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PresetsViewModel viewModel = (PresetsViewModel) fragment.getViewModel();
                Context context = fragment.requireContext();
                viewModel.selectPresetType(context, PresetType.ClipTransitionPreset);
                return;
            }
            default: {
                int companionId = PresetsDialogFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PresetsViewModel) fragment.getViewModel()).close();
                // Dismissal happens last; every action value outside 0 to 4, including negative
                // ones, ends here.
                fragment.dismiss();
                return;
            }
        }
    }
}
