package gallery;

import app.gallery.GalleryFragmentLambda;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factories and releases of GalleryFragment's view-bound windows, chosen by kind. The cases are those of
 * app.gallery.GalleryFragmentLambda (0 the selected media window, 3 the view-and-sort window, 1 and 4 their
 * releases).
 */
public final class FragmentSupplier extends Lambda implements Function0 {
    public final int kind;
    public final GalleryFragment fragment;

    public FragmentSupplier(GalleryFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new GalleryFragmentLambda(fragment, kind).invoke();
    }
}
