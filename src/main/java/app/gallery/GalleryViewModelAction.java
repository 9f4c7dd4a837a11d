/*
 * Zero-argument callbacks that a GalleryAdapter item fires for click, long click, multiselect
 * press and selection clearing, chosen by variant. Click and long click share the dirty flag in
 * the adapter's clickHelper, so an event that finds the flag already set is dropped. The
 * multiselect press is also blocked while that flag is set. Through placeholderEnabled, it fires
 * only once until the clearing variant resets it.
 */
package app.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;

public final class GalleryViewModelAction extends Lambda implements Function0 {
    public final int variant;
    public final GalleryAdapter adapter;

    public GalleryViewModelAction(GalleryAdapter adapter, int variant) {
        super(0);
        this.variant = variant;
        this.adapter = adapter;
    }

    public final void performAction() {
        // claimed stays 1 only if this call flipped the flag from clear to set. A call that finds
        // the flag already set does nothing further.
        int claimed = 1;
        GalleryAdapter adapter = this.adapter;
        switch (this.variant) {
            case 0: {
                DirtyFlagHolder clickHelper = adapter.clickHelper;
                if (!clickHelper.dirty) {
                    clickHelper.dirty = true;
                } else {
                    claimed = 0;
                }
                if (claimed != 0) {
                    GalleryModel galleryModel = adapter.galleryModel;
                    // With no model bound, clearDirty is still called, so the flag does not stay
                    // set from this call.
                    if (galleryModel == null) {
                        clickHelper.clearDirty();
                    } else {
                        adapter.onClick.invoke(galleryModel);
                        clickHelper.clearDirty();
                    }
                }
                return;
            }
            case 1: {
                DirtyFlagHolder clickHelper = adapter.clickHelper;
                if (!clickHelper.dirty) {
                    clickHelper.dirty = true;
                } else {
                    claimed = 0;
                }
                if (claimed != 0) {
                    GalleryModel galleryModel = adapter.galleryModel;
                    if (galleryModel == null) {
                        clickHelper.clearDirty();
                    } else {
                        adapter.onLongClick.invoke(galleryModel);
                        clickHelper.clearDirty();
                    }
                }
                return;
            }
            case 2:
                if (!adapter.clickHelper.dirty) {
                    GalleryModel galleryModel = adapter.galleryModel;
                    // Example: in multiselect mode with placeholderEnabled false, the first press
                    // calls onMultiselectClick and sets the flag true. Later presses are ignored
                    // until the default variant clears it.
                    if (galleryModel != null && adapter.selectionType.isMultiselect() && !adapter.placeholderEnabled) {
                        adapter.onMultiselectClick.invoke(galleryModel);
                        adapter.placeholderEnabled = true;
                    }
                }
                return;
            default:
                // Resets placeholderEnabled after notifying, which re-arms the multiselect press.
                adapter.onSelectionCleared.invoke();
                adapter.placeholderEnabled = false;
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }
}
