/*
 * A zero-argument function that builds a new TrackCoroutineHandler for the captured view model on
 * every call. Nothing is cached, so each invoke returns a separate handler.
 */
package app.gallery;

import app.luma.sorting.TrackCoroutineHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelPresenterFactory extends Lambda implements Function0 {
    public final GalleryViewModel this$0;

    public ViewModelPresenterFactory(GalleryViewModel galleryViewModel) {
        super(0);
        this.this$0 = galleryViewModel;
    }

    @Override
    public final Object invoke() {
        return new TrackCoroutineHandler(this.this$0);
    }
}
