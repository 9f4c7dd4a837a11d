/*
 * Singleton property reference to ViewState's playback. get casts the receiver to ViewState and
 * returns the field unchanged, so other receiver types fail.
 */
package app.player5;

import runtime.PropertyReference2;

public final class PlaybackProperty extends PropertyReference2 {
    public static final PlaybackProperty INSTANCE = new PlaybackProperty();

    public PlaybackProperty() {
        super(ViewState.class, "playback", "getPlayback()Lcom/pelnodor/luma/tools/player/player/playback/Playback;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).playback;
    }
}
