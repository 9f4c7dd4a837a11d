package app.player.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy values and view-model factory producers of ImagePreviewFragment, chosen by kind. The cases are those of
 * TrackActionLambda (3 builds the add-clip-mode window, 4 and up give the view-model factory).
 */
public final class ViewModelFactoryLambda<T> extends Lambda<T> implements Function0<T> {
    public final int kind;
    public final ImagePreviewFragment fragment;

    public ViewModelFactoryLambda(ImagePreviewFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        return (T) new TrackActionLambda(fragment, kind).invoke();
    }
}
