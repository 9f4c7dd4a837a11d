package com.pelnodor.luma.ui.screens.player;

import app.player3.PlayerFragmentCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of the player state selectors, chosen by kind. The cases are those of PlayerFragmentCallback, the
 * same fragment lambdas under the shrinker's name (kind 29 takes its default branch).
 */
public final class StateRenderer extends Lambda implements Function1 {
    public final int kind;
    public final PlayerFragment fragment;

    public StateRenderer(PlayerFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        return new PlayerFragmentCallback(fragment, kind).invoke(value);
    }
}
