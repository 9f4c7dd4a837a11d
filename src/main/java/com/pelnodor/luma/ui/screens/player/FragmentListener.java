package com.pelnodor.luma.ui.screens.player;

import app.player3.PlayerFragmentCallback2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument listeners of the player fragment's controls and project info window, chosen by kind. The cases are
 * those of PlayerFragmentCallback2, the same fragment lambdas under the shrinker's name.
 */
public final class FragmentListener extends Lambda implements Function2 {
    public final int kind;
    public final PlayerFragment fragment;

    public FragmentListener(PlayerFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        new PlayerFragmentCallback2(kind, fragment).invoke(first, second);
        return kotlin.Unit.INSTANCE;
    }
}
