package app.player.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy values and view-model factory producers of ImagePreviewFragment; kind picks the one this
 * instance is.
 */
public final class ViewModelFactoryLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ImagePreviewFragment fragment;

    public ViewModelFactoryLambda(ImagePreviewFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 3: {
                // imageAdapterDelegate: the Glide request manager that loads the preview image
                return com.bumptech.glide.Glide.with(fragment);
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                // factoryProducer of the gallery, player, project list, editor and storyline view models
                return fragment.getViewModelFactory();
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
