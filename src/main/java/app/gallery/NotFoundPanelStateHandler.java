/*
 * Shows or hides the fragment's not-found panel for each NotFoundPanelState. Only Show sets the
 * message. Every state then sets the visibility, VISIBLE for Show and GONE otherwise. A hidden
 * panel keeps its last message until a later Show replaces it.
 */
package app.gallery;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.binding.ColorPickerBinding;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.NotFoundPanelState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

public final class NotFoundPanelStateHandler extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public NotFoundPanelStateHandler(GalleryFragment galleryFragment) {
        super(1);
        fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NotFoundPanelState notFoundPanelState = (NotFoundPanelState) obj;
        Intrinsics.checkNotNullParameter(notFoundPanelState, "state");
        boolean z = notFoundPanelState instanceof NotFoundPanelState.Show;
        GalleryFragment galleryFragment = fragment;
        if (z) {
            ViewBinding binding = galleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            ColorPickerBinding colorPickerBinding = (ColorPickerBinding) binding;
            String message = ((NotFoundPanelState.Show) notFoundPanelState).getMessage();
            // The message is set before the visibility changes, so a newly shown panel does not
            // appear with the old text.
            colorPickerBinding.notFoundPanelView.setMessage(message);
        }
        // binding is read again here, so a null binding throws even for states other than Show.
        ViewBinding binding2 = galleryFragment.binding;
        Intrinsics.checkNotNull(binding2);
        View notFoundPanelView = ((ColorPickerBinding) binding2).notFoundPanelView;
        Intrinsics.checkNotNullExpressionValue(notFoundPanelView, "binding.notFoundPanelView");
        notFoundPanelView.setVisibility(z ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
