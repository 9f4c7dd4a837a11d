package app.garvato;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * View-model factory producers and the clipboard window lazy of GarvaToFragment, chosen by kind. The cases are
 * those of GarvaToLazyProvider: 1 builds the clipboard window, every other kind gives the factory.
 */
public final class GarvaToProvider<T> extends Lambda<T> implements Function0<T> {
    public final int kind;
    public final GarvaToFragment fragment;

    public GarvaToProvider(GarvaToFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        return (T) new GarvaToLazyProvider(fragment, kind).invoke();
    }
}
