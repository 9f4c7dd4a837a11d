/*
 * Wraps the playback field of PlayerViewState as a Kotlin property reference; code can pass the
 * shared INSTANCE around wherever a readable property is expected, and get returns the field as it
 * stands.
 */
package app.editor.preview;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlaybackPropertyRef
extends PropertyReference1Impl {
    public static final PlaybackPropertyRef INSTANCE = new PlaybackPropertyRef();

    public PlaybackPropertyRef() {
        super(PlayerViewState.class, "playback", "getPlayback()Lcom/pelnodor/luma/tools/player/player/playback/Playback;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((PlayerViewState) object).playback;
    }
}
