package app.titles;

import android.view.View;
import app.title.TitleEditorViewModel;
import app.title.TitleTab;
import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of the title editor state properties and the font picker callback of
 * TitleSettingsFragment; kind picks the property or callback.
 */
public final class TitleSettingsHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public TitleSettingsHandler(TitleSettingsFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 1: {
                // FontWindowShownProperty
                if (Boolean.TRUE.equals(a)) {
                    fragment.getFontSelector().show();
                } else {
                    fragment.getFontSelector().dismiss();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // ShapeWindowShownProperty
                if (Boolean.TRUE.equals(a)) {
                    fragment.getShapeSelector().show();
                } else {
                    fragment.getShapeSelector().dismiss();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // font picked in the font selector
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setFont(a);
                return Unit.INSTANCE;
            }
            case 15: {
                // TitleAssetsListProperty
                fragment.getAssetAdapter().submitList((java.util.List) a);
                return Unit.INSTANCE;
            }
            case 16: {
                // TitleLayerListProperty
                fragment.getTitleAdapter().submitList((java.util.List) a);
                return Unit.INSTANCE;
            }
            case 17: {
                // TitleAssetsTabProperty: the open tab is the selected one
                TitleTab tab = (TitleTab) a;
                app.ui.binding.TitleEditorBinding binding = (app.ui.binding.TitleEditorBinding) fragment.getViewBinding();
                binding.ivTitlePresetsTab.setSelected(tab == TitleTab.TitlePreset);
                binding.ivTitleStylesTab.setSelected(tab == TitleTab.TitleStyle);
                binding.ivTitleShapesTab.setSelected(tab == TitleTab.TitleShape);
                binding.ivTitleImagesTab.setSelected(tab == TitleTab.TitleImage);
                return Unit.INSTANCE;
            }
            case 18: {
                // DeleteUserPresetStateProperty
                fragment.getDeleteUserPresetWindow().applyState(a);
                return Unit.INSTANCE;
            }
            case 19: {
                // ColorPickerStateProperty: the picker is open for any state but Idle
                if (a instanceof TitleColorSelectionState.Open) {
                    fragment.getColorPickerWindow().show();
                } else {
                    fragment.getColorPickerWindow().dismiss();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                // SelectedLayerIdProperty
                fragment.getTitleAdapter().setSelectedLayerId((Integer) a);
                return Unit.INSTANCE;
            }
            case 21: {
                // ExportWindowStateProperty
                fragment.getExportWindow().applyState(a);
                return Unit.INSTANCE;
            }
            case 22: {
                // ViewAndSortWindowStateProperty
                fragment.getViewAndSortWindow().applyState(a);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
