package app.titles;

import android.view.View;
import app.title.TitleEditorViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the title editor's rename and save windows and of the user preset menu; kind picks
 * the callback.
 */
public final class PresetWindowCallback extends Lambda implements kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public PresetWindowCallback(TitleSettingsFragment fragment, int kind) {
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
            case 0: {
                // rename window: name typed (id, name)
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.setRenamePresetName((String) (b != null ? b : a));
                return Unit.INSTANCE;
            }
            case 1: {
                // save window opened
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.onSaveUserPresetOpened();
                return Unit.INSTANCE;
            }
            case 2: {
                // menu: rename (id, name)
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.openRenameUserPreset(((Number) a).intValue(), (String) b);
                return Unit.INSTANCE;
            }
            case 3: {
                // menu: share (id, name)
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.shareUserPreset(((Number) a).intValue(), (String) b);
                return Unit.INSTANCE;
            }
            case 4: {
                // menu: delete (id, name)
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.openDeleteUserPreset(((Number) a).intValue(), (String) b);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
