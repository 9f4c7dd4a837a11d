/*
 * Kotlin property reference to VideoFilterViewState.videoFilterTab; the shared INSTANCE returns
 * the tab of any state object passed to get, and other types fail the cast with
 * ClassCastException.
 */
package app.player3;

import app.videofilter.VideoFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

final public class VideoFilterTabReference extends PropertyReference1Impl {

    public static final app.player3.VideoFilterTabReference INSTANCE = new app.player3.VideoFilterTabReference();

    public VideoFilterTabReference() {
        super(VideoFilterViewState.class, "videoFilterTab", "getVideoFilterTab()Lcom/pelnodor/luma/ui/screens/effects/video/core/VideoFilterTab;", 0);
    }

    @Override
    public Object get(Object p1) {
        return ((VideoFilterViewState)p1).videoFilterTab;
    }
}
