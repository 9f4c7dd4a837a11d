package app.editor.preview;

import kotlin.jvm.internal.PropertyReference1Impl;

// (VideoPreviewViewState is app.editor2.ViewState, named in full below)

/**
 * Property reference that reads playback from a app.editor2.ViewState, for code that watches only
 * that field.
 */
public final class VideoPreviewPlaybackPropertyRef
extends PropertyReference1Impl {
    public static final VideoPreviewPlaybackPropertyRef INSTANCE = new VideoPreviewPlaybackPropertyRef();

    public VideoPreviewPlaybackPropertyRef() {
        super(app.editor2.ViewState.class, "playback", "getPlayback()Lcom/pelnodor/luma/tools/player/player/playback/Playback;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((app.editor2.ViewState) object).playback;
    }
}
