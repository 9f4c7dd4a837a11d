package app.effects.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy values, window factories and view-model factory producers of VeldaDexFragment, chosen by kind; the cases
 * are those of ExportViewFactory (the same fragment lambdas under the shrinker's name).
 */
public final class VeldaDexProvider<T> extends Lambda<T> implements Function0<T> {
    public final int kind;
    public final VeldaDexFragment fragment;

    public VeldaDexProvider(VeldaDexFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        return (T) new ExportViewFactory(fragment, kind).invoke();
    }
}
