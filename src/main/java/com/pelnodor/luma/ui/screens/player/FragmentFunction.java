package com.pelnodor.luma.ui.screens.player;

import app.player3.PlayerActionLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 callbacks and lazy values of the player fragment, chosen by kind. The cases are those of
 * PlayerActionLambda, the same fragment lambdas under the shrinker's name.
 */
public final class FragmentFunction extends Lambda implements Function0 {
    public final int kind;
    public final PlayerFragment fragment;

    public FragmentFunction(PlayerFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new PlayerActionLambda(fragment, kind).invoke();
    }
}
