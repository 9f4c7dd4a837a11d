package app.titles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of the title editor state properties and the font picker callback of TitleSettingsFragment, chosen by
 * kind. The cases are those of TitleEditLambda, the fragment's one-argument lambdas under the shrinker's name (3 the
 * picked font, 18 the delete-preset state, ...; kind 22, past its last case, takes its else branch).
 */
public final class TitleSettingsHandler extends Lambda implements Function1 {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public TitleSettingsHandler(TitleSettingsFragment fragment, int kind) {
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
