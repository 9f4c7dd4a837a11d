package app.player.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy values and view-model factory producers of ImagePreviewFragment, chosen by kind. The cases are those of
 * TrackActionLambda (3 builds the add-clip-mode window, 4 and up give the view-model factory).
 */
public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final int kind;
    public final ImagePreviewFragment fragment;

    public ViewModelFactoryLambda(ImagePreviewFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new TrackActionLambda(fragment, kind).invoke();
    }
}
