/*
 * Applies a new media selection mode to the gallery screen. The multi-select toggle is marked
 * selected only for MultiSelect, the adapter's selectionType is replaced, and the select-all icon
 * is shown only while the toggle is selected. It returns Unit and throws if the type or the
 * fragment's binding is null.
 */
package app.gallery;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import kotlin.Unit;
import app.ui.binding.ColorPickerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import androidx.viewbinding.ViewBinding;

public final class MediaSelectionLambda extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public MediaSelectionLambda(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewBinding viewBindingHolder;
        MediaSelectionType mediaSelectionType = (MediaSelectionType) obj;
        Intrinsics.checkNotNullParameter(mediaSelectionType, "mediaSelectionType");
        viewBindingHolder = fragment.binding;
        Intrinsics.checkNotNull(viewBindingHolder);
        ColorPickerBinding colorPickerBinding = (ColorPickerBinding) viewBindingHolder;
        // The toggle's state is written first because the visibility below is read back from the
        // toggle rather than from the type.
        colorPickerBinding.multiSelectToggle.setSelected(Intrinsics.areEqual((Object) mediaSelectionType, (Object) MediaSelectionType.MultiSelect.INSTANCE));
        KProperty[] properties = GalleryFragment.windowProperties;
        GalleryFragment galleryFragment = fragment;
        GalleryAdapter galleryAdapter = galleryFragment.getGalleryAdapter();
        galleryAdapter.getClass();
        galleryAdapter.selectionType = mediaSelectionType;
        ViewBinding bindingViewBindingHolder = galleryFragment.binding;
        Intrinsics.checkNotNull(bindingViewBindingHolder);
        View allSelectView = ((ColorPickerBinding) bindingViewBindingHolder).ivAllSelect;
        Intrinsics.checkNotNullExpressionValue(allSelectView, "binding.ivAllSelect");
        ViewBinding bindingViewBindingHolder2 = galleryFragment.binding;
        Intrinsics.checkNotNull(bindingViewBindingHolder2);
        // GONE rather than INVISIBLE, so the hidden icon also gives up its layout space. For
        // example, any type other than MultiSelect leaves the toggle unselected and the icon GONE.
        allSelectView.setVisibility(((ColorPickerBinding) bindingViewBindingHolder2).multiSelectToggle.isSelected() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
