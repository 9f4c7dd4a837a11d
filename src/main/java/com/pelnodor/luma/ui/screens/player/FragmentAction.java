package com.pelnodor.luma.ui.screens.player;

import androidx.lifecycle.Observer;
import app.player3.PlayerCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * State consumers, control listeners and view-model observers of the player fragment, chosen by kind. The cases
 * are those of PlayerCallback, the same fragment lambdas under the shrinker's name (kind 29 takes its else branch,
 * the video filters state).
 */
public final class FragmentAction extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit>, Observer {
    public final int kind;
    public final PlayerFragment fragment;

    public FragmentAction(PlayerFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(Object value) {
        new PlayerCallback(fragment, kind).invoke(value);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
