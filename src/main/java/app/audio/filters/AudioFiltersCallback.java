package app.audio.filters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismiss callbacks of the audio filter popups (channel, channels type, distortion, dynamics; kinds 15 to 18). The
 * cases are those of ScreenLambda, the same fragment lambdas under the shrinker's name: each resets the popup state
 * to its default (kind 18, past its last case, takes its default branch, which does the same).
 */
public final class AudioFiltersCallback extends Lambda implements Function0 {
    public final int kind;
    public final AudioFiltersFragment fragment;

    public AudioFiltersCallback(AudioFiltersFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new ScreenLambda(fragment, kind).invoke();
    }
}
