/*
 * Callback bound to a GalleryFragment that takes a nullable Integer. It may mark the editor view
 * model initialized, then swaps that value into the adapter's selectedCount and passes both the
 * previous and the new value to removeByIds.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class AudioPreviewLambda extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public AudioPreviewLambda(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        Unit unit = Unit.INSTANCE;
        // Here the flag only goes from false to true, and only when hasAudioPreview accepts the
        // current gallery models and the incoming value.
        if (!this.fragment.getEditorViewModel().isInitialized && GalleryModel.Companion.hasAudioPreview(((GalleryViewModel) this.fragment.getViewModel()).getGalleryModels(), num)) {
            this.fragment.getEditorViewModel().isInitialized = true;
        }
        Integer num2 = this.fragment.getGalleryAdapter().selectedCount;
        this.fragment.getGalleryAdapter().selectedCount = num;
        // Collects the old and new values and skips nulls: old 3 with new 5 gives [3, 5], old null
        // with new 5 gives [5], and both null gives an empty list.
        ArrayList arrayList = new ArrayList();
        if (num2 != null) {
            num2.intValue();
            arrayList.add(num2);
        }
        if (num != null) {
            num.intValue();
            arrayList.add(num);
        }
        this.fragment.getGalleryAdapter().removeByIds(kotlin.collections.CollectionsKt.toList(arrayList));
        return unit;
    }
}
