package app.titles;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Three-argument callbacks of the title editor: 1 the rename window's renamed preset, 2 and 3 the edge and face
 * rows of the settings adapter. The cases are those of TitleActionLambda, the same fragment lambdas under the
 * shrinker's name.
 */
public final class PresetCallback extends Lambda implements Function3 {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public PresetCallback(TitleSettingsFragment fragment, int kind) {
        super(3);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return new TitleActionLambda(fragment, kind).invoke(first, second, third);
    }
}
