package app.effect.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the video filter preset windows and actions menu, chosen by kind (6 rename name typed, 7 save
 * window opened, 8 rename, 9 share, 10 delete). The cases are those of FilterActionLambda, the fragment's
 * two-argument lambdas under the shrinker's name (kind 10 takes its else branch).
 */
public final class PresetWindowCallback extends Lambda implements Function2 {
    public final int kind;
    public final VideoFiltersFragment host;

    public PresetWindowCallback(VideoFiltersFragment host, int kind) {
        super(2);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        new FilterActionLambda(host, kind).invoke(first, second);
        return kotlin.Unit.INSTANCE;
    }
}
