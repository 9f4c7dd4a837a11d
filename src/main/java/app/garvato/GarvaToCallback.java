package app.garvato;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers and observers of GarvaToFragment, chosen by kind. The cases are those of GarvaToViewBinder (the same
 * fragment lambdas under the shrinker's name); kind 29, past its last case, takes its default branch.
 */
public final class GarvaToCallback extends Lambda implements Function1 {
    public final int kind;
    public final GarvaToFragment fragment;

    public GarvaToCallback(GarvaToFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object value) {
        return new GarvaToViewBinder(fragment, kind).invoke(value);
    }
}
