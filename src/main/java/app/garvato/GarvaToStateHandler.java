package app.garvato;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of the fragment's own state keys (effectListGroup), chosen by kind. The cases are those of
 * GarvaToBinding, the fragment's one-argument lambdas under the shrinker's name (kind 6, past its last case, takes
 * its default branch).
 */
public final class GarvaToStateHandler extends Lambda implements Function1 {
    public final int kind;
    public final GarvaToFragment fragment;

    public GarvaToStateHandler(GarvaToFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        return new GarvaToBinding(fragment, kind).invoke(value);
    }
}
