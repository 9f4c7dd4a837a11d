package com.pelnodor.luma.ui.screens.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import playerui.PlayerViewUpdater;

/**
 * Consumers of the player state selectors, chosen by kind. The cases are those of playerui.PlayerViewUpdater, the
 * fragment's state-applying lambdas under the shrinker's name (kind 23, past its last case, takes its else branch).
 */
public final class StateChangeHandler extends Lambda implements Function1 {
    public final int kind;
    public final PlayerFragment fragment;

    public StateChangeHandler(PlayerFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        new PlayerViewUpdater(fragment, kind).invoke(value);
        return Unit.INSTANCE;
    }
}
