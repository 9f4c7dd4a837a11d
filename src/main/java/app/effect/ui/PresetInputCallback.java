package app.effect.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Input callbacks of the video filter rename and save windows, chosen by kind (19 and 20 the keyboard focus of the
 * rename and save editors, 21 the typed name, 22 the save). The cases are those of VideoFilterCallback, the
 * fragment's one-argument lambdas under the shrinker's name.
 */
public final class PresetInputCallback extends Lambda implements Function1 {
    public final int kind;
    public final VideoFiltersFragment host;

    public PresetInputCallback(VideoFiltersFragment host, int kind) {
        super(1);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        new VideoFilterCallback(host, kind).invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
