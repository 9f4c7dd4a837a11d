/*
 * Singleton property reference whose get method casts the receiver to ViewState and returns its
 * playbackInitState field unchanged. The superclass receives the owner class, the property name
 * and the getter signature.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class PlaybackInitStateProperty extends PropertyReference2 {
    public static final PlaybackInitStateProperty INSTANCE = new PlaybackInitStateProperty();

    public PlaybackInitStateProperty() {
        super(ViewState.class, "playbackInitState", "getPlaybackInitState()Lcom/pelnodor/luma/ui/screens/player/core/model/PlaybackInitState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).playbackInitState;
    }
}
