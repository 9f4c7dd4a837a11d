/*
 * Passes playback events from the controller to the callback fields of the VideoPlayer it was
 * built with. The position callback stays registered across calls. The metadata and video-size
 * callbacks are cleared after each dispatch, so each fires at most once per registration.
 */
package player;

import app.frame.ThumbsRequestData;
import kotlin.jvm.functions.Function1;
import app.player.handler.StoryboardRequestData;

public final class PlayerCallbacks {
    public final VideoPlayer player;

    public PlayerCallbacks(VideoPlayer player) {
        this.player = player;
    }

    public final void dispatchPosition(long millis) {
        Function1 callback = player.onPositionChanged;
        if (callback != null) {
            // The millis value is boxed to a Long for the generic function call.
            callback.invoke(millis);
        }
    }

    public final void dispatchMetadata(ThumbsRequestData metadata) {
        VideoPlayer p = player;
        Function1 callback = p.onMetadataChanged;
        if (callback != null) {
            callback.invoke(metadata);
        }
        // Cleared even when no callback was set. A later dispatch is dropped until a new callback
        // is assigned.
        p.onMetadataChanged = null;
    }

    public final void dispatchVideoSizeChanged(StoryboardRequestData sizes) {
        VideoPlayer p = player;
        Function1 callback = p.onVideoSizeChanged;
        if (callback != null) {
            callback.invoke(sizes);
        }
        p.onVideoSizeChanged = null;
    }
}
