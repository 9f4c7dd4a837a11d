/*
 * Tells the gallery grid how many columns each position occupies: transition and title section
 * headers get a full row, and everything else gets one column. The row width is recomputed on each
 * call from the list's current width and two dimension resources.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import app.ui.binding.ColorPickerBinding;
import kotlin.reflect.KProperty;
import androidx.viewbinding.ViewBinding;

public final class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GalleryFragment fragment;

    public GallerySpanSizeLookup(GalleryFragment galleryFragment) {
        super();
        this.fragment = galleryFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        ViewBinding viewBindingHolder;
        viewBindingHolder = this.fragment.binding;
        // checkNotNull throws if the fragment's binding is null, so this lookup must only run
        // while the fragment's view exists.
        Intrinsics.checkNotNull(viewBindingHolder);
        RecyclerView.Adapter adapter = ((ColorPickerBinding) viewBindingHolder).recyclerView.getAdapter();
        if (adapter instanceof GalleryAdapter) {
            GalleryModel galleryModel = (GalleryModel) ((GalleryAdapter) adapter).getItem(position);
            if ((galleryModel instanceof GalleryModel.Transition.Section) || (galleryModel instanceof GalleryModel.Title.Section)) {
                // Section headers span as many columns as fit in the list width.
                GalleryFragment galleryFragment = this.fragment;
                ViewBinding bindingViewBindingHolder = galleryFragment.binding;
                Intrinsics.checkNotNull(bindingViewBindingHolder);
                int width = ((ColorPickerBinding) bindingViewBindingHolder).recyclerView.getWidth();
                KProperty[] properties = GalleryFragment.windowProperties;
                int dimensionPixelSize = galleryFragment.getResources().getDimensionPixelSize(R.dimen.gallery__item_width);
                // The column count is width divided by (item width + margin), truncated by integer
                // division and raised to at least 1. For example, width 1000 px, item 120 px and
                // margin 8 px give 1000/128 = 7, and a width of 0 before layout gives 1.
                return Math.max(1, width / (galleryFragment.getResources().getDimensionPixelSize(R.dimen.main_margin_8dp) + dimensionPixelSize));
            }
        }
        return 1;
    }
}
