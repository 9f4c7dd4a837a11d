package app.titles;

import app.title.TitleEditorViewModel;
import app.titlepopup.TitleTypeSelectorView;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Selection callbacks of the title type selector (image, shape, text); kind picks the type. The
 * selector is closed after a pick.
 */
public final class TitleTypeSelectedCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final TitleSettingsFragment fragment;
    public final TitleTypeSelectorView selector;

    public TitleTypeSelectedCallback(TitleSettingsFragment fragment, TitleTypeSelectorView selector, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // image picked
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.addImageLayer();
                selector.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                // shape picked
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.addShapeLayer();
                selector.dismiss();
                return Unit.INSTANCE;
            }
            case 2: {
                // text picked
                TitleEditorViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                viewModel.addTextLayer();
                selector.dismiss();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
