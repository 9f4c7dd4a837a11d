/*
 * Runnable that opens one of two source popups anchored on the binding's ivSelectedSource.
 * MediaSourceStateHandler posts it with kind 0 for WindowOpen and 1 for LorleLiaOpen. Kind 0 first
 * dismisses the LorleLia window from mediaFileManager, then drops down the media sources popup
 * from its property delegate with the state's full media sources state. Any other kind shows the
 * LorleLia window with the state's available and in-use values.
 */
package app.gallery;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import kotlin.reflect.KProperty;
import app.ui.binding.ColorPickerBinding;
import lorlelia.LorleLiaWindow;
import app.ui.mediasources.MediaSourcesPopupView;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

public final class GalleryWindowRunnable implements Runnable {
    /**
     * 0 opens the media sources popup; every other value opens the LorleLia window.
     */
    public final int kind;
    public final GalleryFragment fragment;
    public final MediaSourceWindowState state;

    public GalleryWindowRunnable(GalleryFragment galleryFragment, MediaSourceWindowState windowState, int kind) {
        this.kind = kind;
        this.fragment = galleryFragment;
        this.state = windowState;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MediaSourceWindowState state = this.state;
        GalleryFragment galleryFragment = this.fragment;
        // The state cast in each branch must agree with kind. For kind 0 it must be WindowOpen,
        // otherwise LorleLiaOpen, or a ClassCastException follows.
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                    Intrinsics.checkNotNullParameter(state, "$state");
                    // Dismissing first keeps the LorleLia window from staying open beside the
                    // drop-down. The default branch does not dismiss the media sources popup.
                    GalleryFragment.mediaFileManager(galleryFragment).dismiss();
                    KProperty property = GalleryFragment.delegatedProperties[1];
                    MediaSourcesPopupView popupView = (MediaSourcesPopupView) galleryFragment.mediaSourcesPopupDelegate
                            .getValue(galleryFragment, property);
                    // A null binding at run time throws NullPointerException, so the posted
                    // runnable must run while the view still exists.
                    ViewBinding binding = galleryFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView ivSelectedSource = ((ColorPickerBinding) binding).ivSelectedSource;
                    Intrinsics.checkNotNullExpressionValue(ivSelectedSource, "binding.ivSelectedSource");
                    popupView.showAsDropDown(ivSelectedSource,
                            ((MediaSourceWindowState.WindowOpen) state).getAllMediaSourcesState());
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                    Intrinsics.checkNotNullParameter(state, "$state");
                    LorleLiaWindow lorleLiaPopup = GalleryFragment.mediaFileManager(galleryFragment);
                    ViewBinding binding = galleryFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView ivSelectedSource = ((ColorPickerBinding) binding).ivSelectedSource;
                    Intrinsics.checkNotNullExpressionValue(ivSelectedSource, "binding.ivSelectedSource");
                    MediaSourceWindowState.LorleLiaOpen lorleLiaOpen = (MediaSourceWindowState.LorleLiaOpen) state;
                    lorleLiaPopup.show(ivSelectedSource, lorleLiaOpen.getAvailable(), lorleLiaOpen.getInUse());
                    return;
                }
        }
    }
}
