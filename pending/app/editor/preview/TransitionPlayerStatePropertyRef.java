package app.editor.preview;

import ol.PropertyReference1;

import app.player5.TransitionPreviewViewState;

/**
 * Property reference that reads playerState from a TransitionPreviewViewState, used to keep the
 * transition play icon in step.
 */
public final class TransitionPlayerStatePropertyRef
extends PropertyReference1 {
    public static final TransitionPlayerStatePropertyRef INSTANCE = new TransitionPlayerStatePropertyRef();

    public TransitionPlayerStatePropertyRef() {
        super(TransitionPreviewViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;");
    }

    @Override
    public final Object get(Object object) {
        return ((TransitionPreviewViewState) object).playerState;
    }
}
