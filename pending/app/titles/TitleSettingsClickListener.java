package app.titles;

import android.view.View;
import app.title.TitleEditorViewModel;
import app.title.TitleTab;
import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState;
import kotlin.Unit;

/**
 * Click listeners of the title editor's tab and layer buttons; kind picks the button.
 */
public final class TitleSettingsClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public TitleSettingsClickListener(TitleSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        call(view, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // presets tab
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setTitleAssetsTab(TitleTab.TitlePreset);
                return null;
            }
            case 1: {
                // styles tab
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setTitleAssetsTab(TitleTab.TitleStyle);
                return null;
            }
            case 2: {
                // shapes tab
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setTitleAssetsTab(TitleTab.TitleShape);
                return null;
            }
            case 3: {
                // images tab
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setTitleAssetsTab(TitleTab.TitleImage);
                return null;
            }
            case 4: {
                // add layer
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.addLayer();
                return null;
            }
            case 5: {
                // duplicate layer
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.duplicateSelectedLayer();
                return null;
            }
            case 6: {
                // edit text of the selected layer
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.editSelectedLayerText();
                return null;
            }
            case 7: {
                // save the current style as a user preset
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.openSaveUserPreset();
                return null;
            }
            case 8: {
                // add title preset
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.addTitlePreset();
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
