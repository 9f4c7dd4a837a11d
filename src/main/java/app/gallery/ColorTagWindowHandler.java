/*
 * Reacts to each new colour-tag window state for one gallery fragment. On Opened it builds a
 * colour-tag target from whatever is selected for the current main media source and, if there is
 * one, posts a StateUpdateRunnable onto the colour picker container. On Closed it dismisses the
 * colour tag panel's popup. Any other state does nothing, and every call returns Unit.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.GalleryColorTagWindowState;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import com.pelnodor.luma.domain.entity.project.color.ColorTagState;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import app.ui.binding.ColorPickerBinding;
import app.colortag.ColorTagPanel;
import app.effects.ui.StateUpdateRunnable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * A one-argument lambda bound to a single GalleryFragment; invoke expects a non-null
 * GalleryColorTagWindowState and throws on null.
 */
public final class ColorTagWindowHandler extends Lambda implements Function1 {
    public final GalleryFragment this$0;

    public ColorTagWindowHandler(GalleryFragment galleryFragment) {
        super(1);
        this.this$0 = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null when the source matches no branch or nothing is selected, and a null target
        // skips the post below.
        ColorTagState.GalleryColorTag galleryColorTag;
        GalleryColorTagWindowState galleryColorTagWindowState2 = (GalleryColorTagWindowState) obj;
        Intrinsics.checkNotNullParameter(galleryColorTagWindowState2, "galleryColorTagWindowState");
        if (Intrinsics.areEqual(galleryColorTagWindowState2, GalleryColorTagWindowState.Opened.INSTANCE)) {
            GalleryViewModel galleryViewModel = (GalleryViewModel) this.this$0.getViewModel();
            MainMediaSource mainMediaSource = galleryViewModel.getMainMediaSource();
            // Each source reads a different selection. This one wraps currentSelectedValsara as a
            // Valsara tag with its id and current colour tag, while the other sources wrap
            // currentSelectedMedia by its src.
            if (Intrinsics.areEqual(mainMediaSource, MainMediaSource.Storyblocks.INSTANCE)) {
                StoryblocksModel.Valsara valsara = ((GalleryUiState) galleryViewModel.getCurrentValue()).currentSelectedValsara;
                galleryColorTag = valsara != null ? new ColorTagState.GalleryColorTag.Valsara(valsara.getValsaraId(), valsara.getColorTag()) : null;
            } else if (Intrinsics.areEqual(mainMediaSource, MainMediaSource.Media.INSTANCE)) {
                GalleryMediaModel galleryMediaModel = ((GalleryUiState) galleryViewModel.getCurrentValue()).currentSelectedMedia;
                galleryColorTag = galleryMediaModel != null ? new ColorTagState.GalleryColorTag.Media(galleryMediaModel.getSrc(), galleryMediaModel.getColorTag()) : null;
            } else if (Intrinsics.areEqual(mainMediaSource, MainMediaSource.Files.INSTANCE) || Intrinsics.areEqual(mainMediaSource, MainMediaSource.Imported.INSTANCE)) {
                GalleryMediaModel galleryMediaModel2 = ((GalleryUiState) galleryViewModel.getCurrentValue()).currentSelectedMedia;
                galleryColorTag = galleryMediaModel2 != null ? new ColorTagState.GalleryColorTag.Files(galleryMediaModel2.getSrc(), galleryMediaModel2.getColorTag()) : null;
            } else {
                galleryColorTag = null;
            }
            if (galleryColorTag != null) {
                // checkNotNull throws if the fragment's binding is null, so this branch needs the
                // view to still exist.
                ColorPickerBinding colorPickerBinding = (ColorPickerBinding) this.this$0.binding;
                Intrinsics.checkNotNull(colorPickerBinding);
                // A delay of 0 still defers the update to a later pass of the container's message
                // queue instead of running it inside this callback; the runnable gets 13, the
                // fragment and the tag.
                colorPickerBinding.container.postDelayed(new StateUpdateRunnable(13, this.this$0, galleryColorTag), 0);
            }
        } else if (Intrinsics.areEqual(galleryColorTagWindowState2, GalleryColorTagWindowState.Closed.INSTANCE)) {
            KProperty[] galleryPropertyDelegateArr = GalleryFragment.windowProperties;
            // The color tag panel is the first delegated property of the fragment
            KProperty property = GalleryFragment.windowProperties[0];
            ((ColorTagPanel) this.this$0.colorTagPanelDelegate.getValue(this.this$0, property)).popup.dismiss();
        }
        return Unit.INSTANCE;
    }
}
