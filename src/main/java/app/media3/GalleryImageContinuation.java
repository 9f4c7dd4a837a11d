/*
 * Keeps the suspended state of InfoWindowProvider.getImageInfoItems as a Kotlin continuation. The
 * gallery image, text, pair and provider fields hold that call's locals. invokeSuspend records the
 * resume value in asset$1 and then calls getImageInfoItems again with this object.
 */
package app.media3;

import kotlin.Pair;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryImageContinuation extends ContinuationImpl {
    public Object asset$1;
    public InfoWindowProvider collector$1;
    public GalleryMediaModel.GalleryImageModel galleryMedia$1;
    public final InfoWindowProvider hashedPassword$1;
    /**
     * State label; its sign bit is set on every resume.
     */
    public int labelBlocks$1;
    public Pair passwordHash$1;
    public String text$1;

    public GalleryImageContinuation(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.hashedPassword$1 = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.asset$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.labelBlocks$1 |= Integer.MIN_VALUE;
        return this.hashedPassword$1.getImageInfoItems(null, this);
    }
}
