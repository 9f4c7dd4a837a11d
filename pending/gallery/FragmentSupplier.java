package gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import app.gallery.selection.SelectedGalleryMediaWindow;
import com.pelnodor.luma.ui.custom.viewsort.ViewAndSortWindow;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import databinding.FragmentGalleryBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Factories and releases of GalleryFragment's view-bound windows; kind picks the window.
 */
public final class FragmentSupplier extends Lambda implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final GalleryFragment fragment;

    public FragmentSupplier(GalleryFragment fragment, int kind) {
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
            case 0: {
                // selectedGalleryMediaWindow
                Context context = a instanceof Context ? (Context) a : fragment.requireContext();
                return new SelectedGalleryMediaWindow(context);
            }
            case 3: {
                // viewAndSortWindow
                Context context = a instanceof Context ? (Context) a : fragment.requireContext();
                return new ViewAndSortWindow(context);
            }
            case 1:
            case 4: {
                // the window is dropped with the view it is shown in
                View window = (View) a;
                if (window != null && window.getParent() instanceof ViewGroup) {
                    ((ViewGroup) window.getParent()).removeView(window);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
