package app.titles;

import android.view.View;
import app.title.TitleEditorViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the title editor's rename window and of the edge and face colour rows; kind picks
 * the callback.
 */
public final class PresetCallback extends Lambda implements kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public PresetCallback(TitleSettingsFragment fragment, int kind) {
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
            case 1: {
                // user preset renamed (id, name)
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.renameUserPreset(((Number) a).intValue(), (String) b);
                return Unit.INSTANCE;
            }
            case 2: {
                // edge colour row: the colour picker opens for the edge
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.openEdgeColorPicker();
                return Unit.INSTANCE;
            }
            case 3: {
                // face colour row: the colour picker opens for the face
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.openFaceColorPicker();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
