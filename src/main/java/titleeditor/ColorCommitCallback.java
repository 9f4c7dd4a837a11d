package titleeditor;

import app.title.TitleEditorViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Completion callbacks of the title colour previews (edge colour, font opacity, shadow alpha);
 * kind picks the target.
 */
public final class ColorCommitCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final TitleEditorViewModel viewModel;

    public ColorCommitCallback(TitleEditorViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0:
            case 3:
            case 13: {
                // edge colour / font opacity / shadow alpha applied: the title bitmap is rendered again
                viewModel.refreshTitleBitmap();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
