package callbacks;

import app.gallery.GalleryViewModel;
import app.viewmodel.StateViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Gallery popup callbacks that go straight to a gallery view model (the fragment's or the
 * activity's main one); kind picks the action.
 */
public final class ViewModelAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StateViewModel viewModel;

    public ViewModelAction(StateViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 13: {
                // media search popup: stock library folder chosen
                GalleryViewModel viewModel = (GalleryViewModel) this.viewModel;
                viewModel.onStoryblocksFolderSelected();
                return Unit.INSTANCE;
            }
            case 14: {
                // media search popup: search in the current source
                GalleryViewModel viewModel = (GalleryViewModel) this.viewModel;
                viewModel.onSearchCurrentSelected();
                return Unit.INSTANCE;
            }
            case 15: {
                // media search popup: search in all sources
                GalleryViewModel viewModel = (GalleryViewModel) this.viewModel;
                viewModel.onSearchAllSelected();
                return Unit.INSTANCE;
            }
            case 16:
            case 21: {
                // edit-sources sheet / view-and-sort window closed
                GalleryViewModel viewModel = (GalleryViewModel) this.viewModel;
                viewModel.closeActiveWindow();
                return Unit.INSTANCE;
            }
            case 22: {
                // media sources popup: add a LorleLia source
                GalleryViewModel viewModel = (GalleryViewModel) this.viewModel;
                viewModel.onAddLorleLiaClicked();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
