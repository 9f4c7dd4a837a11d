package callbacks;

import app.gallery.GalleryViewModel;
import app.viewmodel.StateViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Gallery popup callbacks with a value that go straight to a gallery view model; kind picks the
 * action.
 */
public final class ViewModelValueAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final StateViewModel viewModel;

    public ViewModelValueAction(StateViewModel viewModel, int kind) {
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
            case 18: {
                // colour tag chosen in the colour tag panel
                GalleryViewModel viewModel = (GalleryViewModel) this.viewModel;
                viewModel.onColorTagSelected(a);
                return Unit.INSTANCE;
            }
            case 21: {
                // view type chosen
                GalleryViewModel viewModel = (GalleryViewModel) this.viewModel;
                viewModel.onViewTypeChanged(a);
                return Unit.INSTANCE;
            }
            case 22: {
                // sort direction chosen
                GalleryViewModel viewModel = (GalleryViewModel) this.viewModel;
                viewModel.onSortDirectionChanged(a);
                return Unit.INSTANCE;
            }
            case 23: {
                // sort field chosen
                GalleryViewModel viewModel = (GalleryViewModel) this.viewModel;
                viewModel.onSortFieldChanged(a);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
