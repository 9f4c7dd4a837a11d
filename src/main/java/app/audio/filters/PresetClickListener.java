/*
 * Handles clicks on the preset controls of the audio filters screen: depending on kind, it either
 * switches the view model's filter tab or shows the save-preset window. Every case reads the
 * fragment's view model at click time, so the listener holds no state beyond kind and fragment.
 */
package app.audio.filters;

import android.view.View;
import android.widget.ImageView;

import app.audio.effects2.FilterSourceType;
import app.audio.filters2.AudioFilterViewState;
import app.audio.filters2.AudioFiltersViewModel;
import app.audio.filters.AudioFiltersFragment;
import app.presets2.SavePresetWindow;
import app.ui.binding.AudioFilterBinding;
import app.filters.animation.CommonUtils;
import com.luma_touch.lumafusion.edu.R;
import androidx.viewbinding.ViewBinding;
import app.videofilter2.ClosedNameEditState;
import app.videofilter2.OpenedNameEditState;
import app.videofilter2.SaveUserPresetState;
import kotlin.jvm.internal.Intrinsics;

public final class PresetClickListener implements View.OnClickListener {
    // 0: audio tab, 1: user tab, otherwise opens the save preset window.
    public final int kind;
    public final AudioFiltersFragment fragment;

    public PresetClickListener(AudioFiltersFragment audioFiltersFragment, int i) {
        this.kind = i;
        this.fragment = audioFiltersFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AudioFiltersFragment audioFiltersFragment = this.fragment;
        switch (i) {
            case 0:
                AudioFiltersFragment.Companion audioFilterFragmentCompanion = AudioFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(audioFiltersFragment, "this$0");
                ((AudioFiltersViewModel) audioFiltersFragment.getViewModel()).setAudioFilterTab(FilterSourceType.Audio);
                return;
            case 1:
                AudioFiltersFragment.Companion audioFilterFragmentCompanion2 = AudioFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(audioFiltersFragment, "this$0");
                ((AudioFiltersViewModel) audioFiltersFragment.getViewModel()).setAudioFilterTab(FilterSourceType.User);
                return;
            default:
                AudioFiltersFragment.Companion audioFilterFragmentCompanion3 = AudioFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(audioFiltersFragment, "this$0");
                // Starts from the save state stored in the view model and adjusts only a local
                // copy; the view model's own state is not written by this click.
                SaveUserPresetState saveUserPresetState = ((AudioFilterViewState) ((AudioFiltersViewModel) audioFiltersFragment.getViewModel()).getCurrentValue()).saveUserPresetState;
                // A closed editor gets its name replaced with the localized default preset name on
                // every click, while an opened editor is passed on unchanged.
                if (saveUserPresetState instanceof ClosedNameEditState) {
                    ClosedNameEditState closedNameEditState = (ClosedNameEditState) saveUserPresetState;
                    String string = audioFiltersFragment.getResources().getString(R.string.audio_filters__new_preset_name_text);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…rs__new_preset_name_text)");
                    saveUserPresetState = ClosedNameEditState.copy(closedNameEditState, string);
                } else if (!(saveUserPresetState instanceof OpenedNameEditState)) {
                    // Any other subtype throws NoWhenBranchMatchedException, matching an
                    // exhaustive Kotlin when over the known states.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                SavePresetWindow savePresetWindow = audioFiltersFragment.getSaveUserPresetWindow3();
                ViewBinding viewBindingHolder = audioFiltersFragment.binding;
                // The save branch needs a view binding; if binding is null, checkNotNull throws
                // instead of showing the window.
                Intrinsics.checkNotNull(viewBindingHolder);
                ImageView imageView = ((AudioFilterBinding) viewBindingHolder).ivAddAudioUserPresets;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAddAudioUserPresets");
                // Gives the window the add-user-preset image view together with the adjusted
                // state.
                savePresetWindow.applyState(imageView, saveUserPresetState);
                return;
        }
    }
}
