package com.pelnodor.luma.ui.screens.player;

import android.view.View;
import app.ui.binding.FragmentPlayerBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import playermodel.PlayerViewModel;
import renderbuilder.StateRenderersBuilder;

/**
 * Consumers that hand the selected value on to the fragment's track renderer groups; builder is
 * the builder of the state renderers that registered them.
 */
public final class ChainedStateRenderer extends Lambda implements kotlin.jvm.functions.Function1 {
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
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // track state: groups A, B and C
                fragment.getTrackEventsA().dispatch(a);
                fragment.getTrackEventsB().dispatch(a);
                fragment.getTrackEventsC().dispatch(a);
                return Unit.INSTANCE;
            }
            case 1: {
                // markers and effect state: groups D and E
                fragment.getTrackEventsD().dispatch(a);
                fragment.getTrackEventsE().dispatch(a);
                return Unit.INSTANCE;
            }
            case 2: {
                // trim and mark in/out state: groups F and G, and the fragment events
                fragment.getTrackEventsF().dispatch(a);
                fragment.getTrackEventsG().dispatch(a);
                fragment.getFragmentEvents().dispatch(a);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
