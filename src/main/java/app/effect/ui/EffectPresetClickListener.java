/*
 * Handles taps in the video filters screen, with one listener class serving several buttons chosen
 * by the action code. Action 0 opens the save-preset window anchored on the add-preset button,
 * seeding a closed name editor with the localized default preset name. Actions 1 through 7 ask the
 * view model to show the Color, LUT, Blur, Distortion, Style, Key or User filter category. Any
 * other code starts a preset import through the import view model. All work goes through the
 * owning fragment, so the listener must only fire while its view model and view binding are
 * available.
 */
package app.effect.ui;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;

import app.presets2.SavePresetWindow;
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding;
import app.videofilter2.ClosedNameEditState;
import app.videofilter2.OpenedNameEditState;
import app.videofilter2.SaveUserPresetState;
import app.videofilter.FilterType;
import app.videofilter.VideoFilterViewState;
import app.videofilter.VideoFiltersViewModel;

import app.effect.ui.VideoFiltersFragment.Companion;
import androidx.viewbinding.ViewBinding;

public final class EffectPresetClickListener implements View.OnClickListener {
    public final int action;
    public final VideoFiltersFragment owner;

    public EffectPresetClickListener(VideoFiltersFragment owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoFiltersFragment owner = this.owner;
        switch (action) {
            case 0: {
                Companion companion = VideoFiltersFragment.Companion;
                // The current save state decides what the window opens with: a closed name editor
                // gets a fresh default name, and an opened one is passed on unchanged so text
                // already typed survives.
                SaveUserPresetState state = ((VideoFilterViewState) ((VideoFiltersViewModel) owner.getViewModel()).getState()).saveUserPresetState;
                if (state instanceof ClosedNameEditState) {
                    ClosedNameEditState closedState = (ClosedNameEditState) state;
                    String string = owner.getResources().getString(R.string.user_presets__new_preset_name_text);
                    state = ClosedNameEditState.copyWithName(closedState, string);
                } else if (!(state instanceof OpenedNameEditState)) {
                    // Only the two known state types are accepted; any other subtype stops here
                    // with an exception instead of showing the window.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                SavePresetWindow window = owner.getSavePresetWindow();
                ViewBinding binding = owner.getViewBinding();
                // The binding is null once the fragment's view is destroyed, and checkNotNull then
                // throws rather than anchoring the popup to nothing.
                Intrinsics.checkNotNull(binding);
                ImageView addButton = ((FragmentVideoFiltersBinding) binding).ivAddUserPresets;
                window.show(addButton, state);
                return;
            }
            case 1: {
                Companion companion = VideoFiltersFragment.Companion;
                ((VideoFiltersViewModel) owner.getViewModel()).selectFilterType(FilterType.Color);
                return;
            }
            case 2: {
                Companion companion = VideoFiltersFragment.Companion;
                ((VideoFiltersViewModel) owner.getViewModel()).selectFilterType(FilterType.LUT);
                return;
            }
            case 3: {
                Companion companion = VideoFiltersFragment.Companion;
                ((VideoFiltersViewModel) owner.getViewModel()).selectFilterType(FilterType.Blur);
                return;
            }
            case 4: {
                Companion companion = VideoFiltersFragment.Companion;
                ((VideoFiltersViewModel) owner.getViewModel()).selectFilterType(FilterType.Distortion);
                return;
            }
            case 5: {
                Companion companion = VideoFiltersFragment.Companion;
                ((VideoFiltersViewModel) owner.getViewModel()).selectFilterType(FilterType.Style);
                return;
            }
            case 6: {
                Companion companion = VideoFiltersFragment.Companion;
                ((VideoFiltersViewModel) owner.getViewModel()).selectFilterType(FilterType.Key);
                return;
            }
            case 7: {
                Companion companion = VideoFiltersFragment.Companion;
                ((VideoFiltersViewModel) owner.getViewModel()).selectFilterType(FilterType.User);
                return;
            }
            // Reached for every action above 7 and for any negative one, not just one specific
            // code.
            default: {
                Companion companion = VideoFiltersFragment.Companion;
                owner.getImportViewModel().startImport(ImportType.Presets.INSTANCE);
                return;
            }
        }
    }
}
