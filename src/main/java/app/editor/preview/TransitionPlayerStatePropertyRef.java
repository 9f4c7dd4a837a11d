package app.editor.preview;

import kotlin.jvm.internal.PropertyReference1Impl;

// (TransitionPreviewViewState is app.player5.ViewState, named in full below)

/**
 * Property reference that reads playerState from a app.player5.ViewState, used to keep the
 * transition play icon in step.
 */
public final class TransitionPlayerStatePropertyRef
extends PropertyReference1Impl {
    public static final TransitionPlayerStatePropertyRef INSTANCE = new TransitionPlayerStatePropertyRef();

    public TransitionPlayerStatePropertyRef() {
        super(app.player5.ViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((app.player5.ViewState) object).playerState;
    }
}
