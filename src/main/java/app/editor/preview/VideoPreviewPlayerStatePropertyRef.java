package app.editor.preview;

import ol.PropertyReference1;

// (VideoPreviewViewState is app.editor2.ViewState, named in full below)

/**
 * Property reference that reads playerState from a app.editor2.ViewState, used to keep the video
 * play icon in step.
 */
public final class VideoPreviewPlayerStatePropertyRef
extends PropertyReference1 {
    public static final VideoPreviewPlayerStatePropertyRef INSTANCE = new VideoPreviewPlayerStatePropertyRef();

    public VideoPreviewPlayerStatePropertyRef() {
        super(app.editor2.ViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;");
    }

    @Override
    public final Object get(Object object) {
        return ((app.editor2.ViewState) object).playerState;
    }
}
