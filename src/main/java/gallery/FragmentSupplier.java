package gallery;

import app.gallery.GalleryFragmentLambda;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Factories and releases of GalleryFragment's view-bound windows, chosen by kind. The cases are those of
 * app.gallery.GalleryFragmentLambda (0 the selected media window, 3 the view-and-sort window, 1 and 4 their
 * releases).
 */
public final class FragmentSupplier<T> extends Lambda<T> implements Function0<T>, Function1<Object, T> {
    public final int kind;
    public final GalleryFragment fragment;

    public FragmentSupplier(GalleryFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        Object value = new GalleryFragmentLambda(fragment, kind).invoke();
        // the view-and-sort and selected-media windows' closes set the gallery's window state back (4, 1), so the button opens them again
        if (kind == 3) ((app.viewsort.MediaViewAndSortView) value).setOnWindowClosed(new GalleryFragmentLambda(fragment, 4));
        if (kind == 0) ((app.gallery.selection.SelectedGalleryMediaWindow) value).setOnWindowClosed(new GalleryFragmentLambda(fragment, 1));
        return (T) value;
    }

    /** As the release of a view-bound window (kinds 1 and 4): the window itself is not needed. */
    @Override
    public final T invoke(Object window) {
        return invoke();
    }
}
