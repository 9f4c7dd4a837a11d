/*
 * Reacts to each MediaSourceWindowState the fragment receives. Idle dismisses both the media
 * sources popup and the LorleLia window. WindowOpen and LorleLiaOpen post a GalleryWindowRunnable
 * with kind 0 or 1 onto ivSelectedSource, so the popup opens later from the view's message queue,
 * not during this call. Any other state changes nothing.
 */
package app.gallery;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import app.ui.binding.ColorPickerBinding;
import app.ui.mediasources.MediaSourcesPopupView;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

public final class MediaSourceStateHandler extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public MediaSourceStateHandler(GalleryFragment galleryFragment) {
        super(1);
        fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaSourceWindowState mediaSourceWindowState = (MediaSourceWindowState) obj;
        Intrinsics.checkNotNullParameter(mediaSourceWindowState, "state");
        // Idle is matched by equality with its singleton; the other two states are matched by
        // type.
        boolean isIdle = Intrinsics.areEqual(mediaSourceWindowState, MediaSourceWindowState.Idle.INSTANCE);
        GalleryFragment galleryFragment = fragment;
        if (isIdle) {
            KProperty property = GalleryFragment.delegatedProperties[1];
            ((MediaSourcesPopupView) galleryFragment.mediaSourcesPopupDelegate.getValue(galleryFragment, property))
                    .popupWindow.dismiss();
            // Both windows are dismissed on Idle, whichever one was open.
            GalleryFragment.mediaFileManager(galleryFragment).dismiss();
        } else if (mediaSourceWindowState instanceof MediaSourceWindowState.WindowOpen) {
            ViewBinding binding = galleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            ColorPickerBinding colorPickerBinding = (ColorPickerBinding) binding;
            GalleryWindowRunnable runnable = new GalleryWindowRunnable(galleryFragment, mediaSourceWindowState, 0);
            // The kind passed must match the state's type, since GalleryWindowRunnable casts the
            // state according to its kind.
            colorPickerBinding.ivSelectedSource.post(runnable);
        } else if (mediaSourceWindowState instanceof MediaSourceWindowState.LorleLiaOpen) {
            ViewBinding binding = galleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            ColorPickerBinding colorPickerBinding = (ColorPickerBinding) binding;
            GalleryWindowRunnable runnable = new GalleryWindowRunnable(galleryFragment, mediaSourceWindowState, 1);
            colorPickerBinding.ivSelectedSource.post(runnable);
        }
        return Unit.INSTANCE;
    }
}
