package com.pelnodor.luma.ui.screens.player;

import app.player3.PlayerFragmentLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy values and the surface callback of the player fragment, chosen by kind. The cases are those of
 * PlayerFragmentLambda, the same fragment lambdas under the shrinker's name.
 */
public final class FragmentSupplier extends Lambda implements Function0 {
    public final int kind;
    public final PlayerFragment fragment;

    public FragmentSupplier(PlayerFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new PlayerFragmentLambda(fragment, kind).invoke();
    }
}
