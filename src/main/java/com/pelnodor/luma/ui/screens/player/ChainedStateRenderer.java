package com.pelnodor.luma.ui.screens.player;

import app.player3.PlayerFragmentUpdater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import renderbuilder.StateRenderersBuilder;

/**
 * Consumers that also receive the builder of the state renderers which registered them, chosen by kind: 0 the
 * playback state, 1 the playhead position, 2 the effect points. The cases are those of PlayerFragmentUpdater, the
 * same fragment lambdas under the shrinker's name; like it, the builder is taken but not used.
 */
public final class ChainedStateRenderer extends Lambda implements Function1 {
    public final int kind;
    public final PlayerFragment fragment;
    public final StateRenderersBuilder builder;

    public ChainedStateRenderer(PlayerFragment fragment, StateRenderersBuilder builder, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object value) {
        return new PlayerFragmentUpdater(fragment, null, kind).invoke(value);
    }
}
