package app.editor.preview;

import ol.PropertyReference1;

import app.editor2.VideoPreviewViewState;

/**
 * Property reference that reads playback from a VideoPreviewViewState, for code that watches only
 * that field.
 */
public final class VideoPreviewPlaybackPropertyRef
extends PropertyReference1 {
    public static final VideoPreviewPlaybackPropertyRef INSTANCE = new VideoPreviewPlaybackPropertyRef();

    public VideoPreviewPlaybackPropertyRef() {
        super(VideoPreviewViewState.class, "playback", "getPlayback()Lcom/pelnodor/luma/tools/player/player/playback/Playback;");
    }

    @Override
    public final Object get(Object object) {
        return ((VideoPreviewViewState) object).playback;
    }
}
