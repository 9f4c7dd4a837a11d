package app.editor.preview;

import ol.PropertyReference1;

import app.player5.TransitionPreviewViewState;

/**
 * Property reference that reads playback from a TransitionPreviewViewState, kept separate from the
 * player and video versions.
 */
public final class TransitionPlaybackPropertyRef
extends PropertyReference1 {
    public static final TransitionPlaybackPropertyRef INSTANCE = new TransitionPlaybackPropertyRef();

    public TransitionPlaybackPropertyRef() {
        super(TransitionPreviewViewState.class, "playback", "getPlayback()Lcom/pelnodor/luma/tools/player/player/playback/Playback;");
    }

    @Override
    public final Object get(Object object) {
        return ((TransitionPreviewViewState) object).playback;
    }
}
