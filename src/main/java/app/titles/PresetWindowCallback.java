package app.titles;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the title editor's rename and save windows and of the user preset menu, chosen by kind (0 rename
 * name typed, 1 save window opened, 2 rename, 3 share, 4 delete). The cases are those of ActionDispatcher, the
 * fragment's two-argument lambdas under the shrinker's name (kind 4 takes its default branch).
 */
public final class PresetWindowCallback extends Lambda implements Function2 {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public PresetWindowCallback(TitleSettingsFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return new ActionDispatcher(fragment, kind).invoke(first, second);
    }
}
