package app.editor.preview;

import ol.PropertyReference1;

import app.editor2.VideoPreviewViewState;

/**
 * Property reference that reads playerState from a VideoPreviewViewState, used to keep the video
 * play icon in step.
 */
public final class VideoPreviewPlayerStatePropertyRef
extends PropertyReference1 {
    public static final VideoPreviewPlayerStatePropertyRef INSTANCE = new VideoPreviewPlayerStatePropertyRef();

    public VideoPreviewPlayerStatePropertyRef() {
        super(VideoPreviewViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;");
    }

    @Override
    public final Object get(Object object) {
        return ((VideoPreviewViewState) object).playerState;
    }
}
