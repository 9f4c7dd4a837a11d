/*
 * A callback that updates the gallery header when the media source state changes. It always sets
 * the folder icon for the main media source. For the edu app version only, it also controls the
 * search icon. Under Storyblocks the icon is hidden and disabled, and the keyword panel state is
 * replaced with the empty one. Under any other source the icon is shown and enabled again. Outside
 * the edu version the search icon is left as it is.
 */
package app.gallery;

import android.view.View;

import app.export.files.UiResourceMappingsKt;
import app.ui.binding.ColorPickerBinding;
import app.viewmodel.StateViewModel;
import com.pelnodor.luma.domain.entity.AppVersion;
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceStateHandler2 extends Lambda implements Function1 {
    public final GalleryFragment this$0;

    public MediaSourceStateHandler2(GalleryFragment galleryFragment) {
        super(1);
        this.this$0 = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaSourceState mediaSourceState = (MediaSourceState) obj;
        // A null state throws before anything on screen changes.
        Intrinsics.checkNotNullParameter(mediaSourceState, "mediaSourceState");
        GalleryFragment galleryFragment = this.this$0;
        ViewBinding viewBindingHolder = galleryFragment.binding;
        // Throws if the fragment has no binding, so this must be called only while the view is
        // bound.
        Intrinsics.checkNotNull(viewBindingHolder);
        ColorPickerBinding colorPickerBinding = (ColorPickerBinding) viewBindingHolder;
        int iconRes = UiResourceMappingsKt.mainMediaSourceIconRes(mediaSourceState.getMainMediaSource());
        // The icon is updated before the appVersion check, so it changes even if that check
        // throws.
        colorPickerBinding.folderIcon.setImageResource(iconRes);
        AppVersion appVersion = galleryFragment.appVersion;
        if (appVersion == null) {
            // appVersion is a late-initialised property. Reading it before it is set throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("appVersion");
            // Unreachable, because the call above always throws.
            throw null;
        }
        if (appVersion.isEduVersion()) {
            if (Intrinsics.areEqual(mediaSourceState.getMainMediaSource(), MainMediaSource.Storyblocks.INSTANCE)) {
                ViewBinding viewBindingHolder2 = galleryFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder2);
                View view = ((ColorPickerBinding) viewBindingHolder2).searchIcon;
                Intrinsics.checkNotNullExpressionValue(view, "binding.ivSearch");
                // GONE also frees the icon's layout space, unlike INVISIBLE.
                view.setVisibility(View.GONE);
                ViewBinding viewBindingHolder3 = galleryFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder3);
                ((ColorPickerBinding) viewBindingHolder3).searchIcon.setEnabled(false);
                StateViewModel viewModel = (GalleryViewModel) galleryFragment.getViewModel();
                // This copy carries EmptyKeywordsState.INSTANCE, so leaving the icon hidden also
                // resets the keyword panel to its empty state.
                viewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) viewModel.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, false,
                        false, null, null, null, null, null, null, null, false, null, EmptyKeywordsState.INSTANCE, null, null, null, null,
                        null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false, null, null, null,
                        false, false, false, -8388609, -100663297, 131071));
            } else {
                ViewBinding viewBindingHolder4 = galleryFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder4);
                View view = ((ColorPickerBinding) viewBindingHolder4).searchIcon;
                Intrinsics.checkNotNullExpressionValue(view, "binding.ivSearch");
                // Both visibility and enabled are restored here, undoing the Storyblocks branch.
                // Otherwise a source change after Storyblocks would leave search unavailable.
                view.setVisibility(View.VISIBLE);
                ViewBinding viewBindingHolder5 = galleryFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder5);
                ((ColorPickerBinding) viewBindingHolder5).searchIcon.setEnabled(true);
            }
        }
        // The callback returns Unit in every case.
        return Unit.INSTANCE;
    }
}
