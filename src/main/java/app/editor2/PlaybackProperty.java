/*
 * Shared property reference that returns the playback field of a ViewState. The constructor hands
 * the owner class, name and getter signature to the superclass.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class PlaybackProperty extends PropertyReference2 {
    public static final PlaybackProperty INSTANCE = new PlaybackProperty();

    public PlaybackProperty() {
        super(ViewState.class, "playback", "getPlayback()Lcom/pelnodor/luma/tools/player/player/playback/Playback;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).playback;
    }
}
