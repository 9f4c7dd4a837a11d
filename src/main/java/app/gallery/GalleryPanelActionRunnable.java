/*
 * Runnable that opens one of the gallery fragment's two sort popups for a ViewSortWindowState.
 * Kind 0 shows the import media popup, taken from a lazy and anchored on the binding's
 * ivImportMedia. Any other kind shows the view and sort popup from a property delegate, anchored
 * on ivViewAndSort. Either way the fragment's binding must be present when run executes.
 */
package app.gallery;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import kotlin.reflect.KProperty;
import app.ui.binding.ColorPickerBinding;
import app.viewsort.MediaViewAndSortView;
import app.viewsort.ViewSortWindowState;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

public final class GalleryPanelActionRunnable implements Runnable {
    /**
     * 0 selects the import media popup; every other value selects the view and sort popup.
     */
    public final int kind;
    public final GalleryFragment fragment;
    public final ViewSortWindowState state;

    public GalleryPanelActionRunnable(GalleryFragment galleryFragment, ViewSortWindowState viewSortWindowState,
            int kind) {
        this.kind = kind;
        fragment = galleryFragment;
        state = viewSortWindowState;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ViewSortWindowState state = this.state;
        GalleryFragment galleryFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                    Intrinsics.checkNotNullParameter(state, "$state");
                    MediaViewAndSortView importMediaPopup =
                            (MediaViewAndSortView) galleryFragment.importMediaPopupLazy.getValue();
                    // A null binding at run time throws NullPointerException here, so the runnable
                    // has to run while the view exists.
                    ViewBinding binding = galleryFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView ivImportMedia = ((ColorPickerBinding) binding).ivImportMedia;
                    Intrinsics.checkNotNullExpressionValue(ivImportMedia, "binding.ivImportMedia");
                    importMediaPopup.showSortWindow(ivImportMedia, state);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                    Intrinsics.checkNotNullParameter(state, "$state");
                    // The delegate receives entry 3 of delegatedProperties as its property
                    // argument.
                    KProperty property = GalleryFragment.delegatedProperties[3];
                    MediaViewAndSortView viewSortPopup = (MediaViewAndSortView) galleryFragment.viewSortPopupDelegate
                            .getValue(galleryFragment, property);
                    ViewBinding binding = galleryFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView ivViewAndSort = ((ColorPickerBinding) binding).ivViewAndSort;
                    Intrinsics.checkNotNullExpressionValue(ivViewAndSort, "binding.ivViewAndSort");
                    viewSortPopup.showSortWindow(ivViewAndSort, state);
                    return;
                }
        }
    }
}
