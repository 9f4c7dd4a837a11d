package gallery;

import app.gallery.GalleryCallback;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of the gallery, import and storyline state fields bound in GalleryFragment, and the keyword panel's
 * keyword tap, chosen by kind. The cases are those of app.gallery.GalleryCallback, the fragment's one-argument
 * lambdas under the shrinker's name (kind 29, past its last case, takes its default branch).
 */
public final class FragmentStateHandler extends Lambda implements Function1 {
    public final int kind;
    public final GalleryFragment fragment;

    public FragmentStateHandler(GalleryFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        return new GalleryCallback(fragment, kind).invoke(value);
    }
}
