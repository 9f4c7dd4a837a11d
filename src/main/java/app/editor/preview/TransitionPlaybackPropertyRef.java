package app.editor.preview;

import kotlin.jvm.internal.PropertyReference1Impl;

// (TransitionPreviewViewState is app.player5.ViewState, named in full below)

/**
 * Property reference that reads playback from a app.player5.ViewState, kept separate from the
 * player and video versions.
 */
public final class TransitionPlaybackPropertyRef
extends PropertyReference1Impl {
    public static final TransitionPlaybackPropertyRef INSTANCE = new TransitionPlaybackPropertyRef();

    public TransitionPlaybackPropertyRef() {
        super(app.player5.ViewState.class, "playback", "getPlayback()Lcom/pelnodor/luma/tools/player/player/playback/Playback;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((app.player5.ViewState) object).playback;
    }
}
