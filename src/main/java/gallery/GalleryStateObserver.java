package gallery;

import app.gallery.GalleryFragmentHandler;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of gallery state fields bound in GalleryFragment, chosen by kind. The cases are those of
 * app.gallery.GalleryFragmentHandler, the fragment's one-argument lambdas under the shrinker's name (kind 18, past
 * its last case, takes its default branch).
 */
public final class GalleryStateObserver extends Lambda implements Function1 {
    public final int kind;
    public final GalleryFragment fragment;

    public GalleryStateObserver(GalleryFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        return new GalleryFragmentHandler(fragment, kind).invoke(value);
    }
}
