/*
 * Holds the suspended state of InfoWindowProvider.getAudioInfoItems, with slots for the provider
 * and a GalleryAudioModel. On resume it stores the resumed value, sets the sign bit of label and
 * re-enters that method with null and itself.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryAudioContinuation extends ContinuationImpl {
    public InfoWindowProvider L$0;
    public GalleryMediaModel.GalleryAudioModel L$1;
    public int label;
    public Object result;
    public final InfoWindowProvider this$0;

    public GalleryAudioContinuation(InfoWindowProvider windowProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = windowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAudioInfoItems(null, this);
    }
}
