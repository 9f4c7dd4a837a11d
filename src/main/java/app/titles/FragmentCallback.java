package app.titles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the title editor's preset windows and of the title settings adapter, chosen by kind. The cases are
 * those of TitleEditLambda, the fragment's one-argument lambdas under the shrinker's name (the settings adapter takes
 * these instances where it declares TitleEditLambda).
 */
public final class FragmentCallback extends Lambda implements Function1 {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public FragmentCallback(TitleSettingsFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        new TitleEditLambda(fragment, kind).invoke(value);
        return Unit.INSTANCE;
    }
}
