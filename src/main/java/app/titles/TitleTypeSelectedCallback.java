package app.titles;

import app.titlepopup.TitleTypeSelectorView;
import kotlin.jvm.internal.Lambda;

/**
 * Selection callbacks of the title type selector (0 image, 1 shape, 2 text); kind picks the type. The cases are
 * those of AddLayerAction, the fragment's selector lambdas under the shrinker's name, handed on to it.
 */
public final class TitleTypeSelectedCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final TitleSettingsFragment fragment;
    public final TitleTypeSelectorView selector;

    public TitleTypeSelectedCallback(TitleSettingsFragment fragment, TitleTypeSelectorView selector, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        return new AddLayerAction(fragment, selector, kind).invoke();
    }
}
