package app.titles;

import android.view.View;
import app.title.TitleEditorViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the title editor's preset windows and of the title settings adapter; kind picks the
 * callback.
 */
public final class FragmentCallback extends Lambda implements kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public FragmentCallback(TitleSettingsFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return call(a, b, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 4: {
                // rename window: keyboard shown or hidden
                // the assets list gives way to the keyboard while it is shown
                app.ui.binding.TitleEditorBinding binding = (app.ui.binding.TitleEditorBinding) fragment.getViewBinding();
                binding.rvTitleAssets.setVisibility(Boolean.TRUE.equals(a) ? View.INVISIBLE : View.VISIBLE);
                return Unit.INSTANCE;
            }
            case 5: {
                // save window: keyboard shown or hidden
                // the assets list gives way to the keyboard while it is shown
                app.ui.binding.TitleEditorBinding binding = (app.ui.binding.TitleEditorBinding) fragment.getViewBinding();
                binding.rvTitleAssets.setVisibility(Boolean.TRUE.equals(a) ? View.INVISIBLE : View.VISIBLE);
                return Unit.INSTANCE;
            }
            case 6: {
                // save window: preset name typed
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setUserPresetName((String) a);
                return Unit.INSTANCE;
            }
            case 7: {
                // save window: save pressed
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.saveUserPreset((String) a);
                return Unit.INSTANCE;
            }
            case 8: {
                // settings adapter: layer tapped
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.selectLayer((com.pelnodor.luma.domain.entity.title.TitleLayer) a, true);
                return Unit.INSTANCE;
            }
            case 9: {
                // settings adapter: gravity changed
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setGravity(a);
                return Unit.INSTANCE;
            }
            case 10: {
                // settings adapter: alignment changed
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setHorizontalAlignment((com.pelnodor.luma.domain.entity.title.HorizontalAlignment) a);
                return Unit.INSTANCE;
            }
            case 11: {
                // settings adapter: text style changed
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setTextStyle(a);
                return Unit.INSTANCE;
            }
            case 12: {
                // settings adapter: layer visibility changed
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setLayerVisible(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 13: {
                // settings adapter: font row tapped, the font selector opens
                fragment.getFontSelector().show();
                return Unit.INSTANCE;
            }
            case 14: {
                // settings adapter: image row tapped, the type selector opens
                fragment.getShapeSelector().show();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
