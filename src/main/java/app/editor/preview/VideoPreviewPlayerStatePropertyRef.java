package app.editor.preview;

import kotlin.jvm.internal.PropertyReference1Impl;

// (VideoPreviewViewState is app.editor2.ViewState, named in full below)

/**
 * Property reference that reads playerState from a app.editor2.ViewState, used to keep the video
 * play icon in step.
 */
public final class VideoPreviewPlayerStatePropertyRef
extends PropertyReference1Impl {
    public static final VideoPreviewPlayerStatePropertyRef INSTANCE = new VideoPreviewPlayerStatePropertyRef();

    public VideoPreviewPlayerStatePropertyRef() {
        super(app.editor2.ViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((app.editor2.ViewState) object).playerState;
    }
}
