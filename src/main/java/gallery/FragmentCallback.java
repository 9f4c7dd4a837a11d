package gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import app.colortag.ColorTagPanel;
import app.gallery.GalleryViewModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import app.ui.mediasources.MediaSearchPopup;
import databinding.FragmentGalleryBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Window factories and releases, lazies and panel callbacks of GalleryFragment; kind picks the one
 * this instance is.
 */
public final class FragmentCallback extends Lambda implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final GalleryFragment fragment;

    public FragmentCallback(GalleryFragment fragment, int kind) {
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
            case 0:
            case 2: {
                // choiceMediaLibraryWindow, colorTagWindow: created for each view with their callbacks by the
                // fragment's lambda of the same case (GalleryFragmentLambda2: the search scopes, the picked tag).
                Object window = new app.gallery.GalleryFragmentLambda2(fragment, kind).invoke();
                // Its close is reported to the gallery by the case the fragment pairs with it (1, 3: the
                // window's state goes back to closed, so the button opens it again).
                ((app.luma.sorting.WindowClosable) window).setOnWindowClosed(new app.gallery.GalleryFragmentLambda2(fragment, kind + 1));
                return window;
            }
            case 4: {
                // editMainSourcesWindow: created for each view by the fragment's lambda that hands its reorders
                // to the gallery view model (GalleryFragmentLambda2 6, MainEditReorderHandler)
                return new app.gallery.GalleryFragmentLambda2(fragment, 6).invoke();
            }
            case 16: {
                // mediaSourceWindow: created for each view with its callbacks (GalleryFragmentLambda2 16: the picked
                // source, the edit sources item); its close sets the window's state back (17)
                Object window = new app.gallery.GalleryFragmentLambda2(fragment, kind).invoke();
                ((app.luma.sorting.WindowClosable) window).setOnWindowClosed(new app.gallery.GalleryFragmentLambda2(fragment, kind + 1));
                return window;
            }
            case 1:
            case 3:
            case 5:
            case 17: {
                // the window is dropped with the view it is shown in
                View window = (View) a;
                if (window != null && window.getParent() instanceof ViewGroup) {
                    ((ViewGroup) window.getParent()).removeView(window);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // searchKeyboardHelper: the input method manager that shows and hides the search keyboard
                return (android.view.inputmethod.InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            case 9: {
                // mediaDragHelper: no code reads it and its class is not in the code; the lazy holds nothing
                return Unit.INSTANCE;
            }
            case 11: {
                // not-found panel tapped: the search is cleared
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                viewModel.clearSearch();
                return Unit.INSTANCE;
            }
            case 12: {
                // keyword selection cleared
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                viewModel.clearSelectedKeywords();
                return Unit.INSTANCE;
            }
            case 13: {
                // gallery error shown in a dialog
                if (fragment.getGalleryErrorDialog() != null) {
                    fragment.getGalleryErrorDialog().dismiss();
                }
                fragment.setGalleryErrorDialog(new android.app.AlertDialog.Builder(fragment.requireContext()).setMessage(String.valueOf(a)).show());
                return Unit.INSTANCE;
            }
            case 14: {
                // gallery error dismissed
                if (fragment.getGalleryErrorDialog() != null) {
                    fragment.getGalleryErrorDialog().dismiss();
                    fragment.setGalleryErrorDialog(null);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // back pressed: answers whether the gallery used it
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                return viewModel.onBackPressed();
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
