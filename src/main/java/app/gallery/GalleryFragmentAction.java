package app.gallery;

import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Actions of the gallery fragment: the GalleryMedia transaction handler and the ValsaRa
 * subscription dialog buttons; kind picks the action.
 */
public final class GalleryFragmentAction extends Lambda implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final GalleryFragment fragment;

    public GalleryFragmentAction(GalleryFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 5: {
                // GalleryMedia transaction finished: the gallery is loaded again
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                GalleryEditStepsKt.refreshGallery(viewModel);
                return Unit.INSTANCE;
            }
            case 21: {
                // monthly subscription chosen
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                viewModel.buyValsaraSubscription(com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct.MonthlySubscription.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                // yearly subscription chosen
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                viewModel.buyValsaraSubscription(com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct.YearlySubscription.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                // restore purchases
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                viewModel.restoreValsaraPurchases();
                return Unit.INSTANCE;
            }
            case 24: {
                // dialog closed: the editor's payment window state goes Closed (the first-commit dismissDialog)
                fragment.getEditorViewModel().dismissDialog();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
