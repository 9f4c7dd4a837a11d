/*
 * A single shared property reference to LumaTrack's int level, readable through get.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.LumaTrack;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TrackLevelReference extends PropertyReference1Impl {
    public static final TrackLevelReference INSTANCE = new TrackLevelReference();

    public TrackLevelReference() {
        super(LumaTrack.class, "level", "getLevel()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Boxes the track's level as an Integer. An argument that is not a LumaTrack fails the
        // cast.
        return Integer.valueOf(((LumaTrack) obj).getLevel());
    }
}
