/*
 * Property reference to LumaTrack.assetList, shared through INSTANCE; get reads the list by
 * calling getAssetList on the track it is given.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.LumaTrack;

public final class LumaTrackAssetListGetter extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final LumaTrackAssetListGetter INSTANCE = new LumaTrackAssetListGetter();

    public LumaTrackAssetListGetter() {
        super(LumaTrack.class, "assetList", "getAssetList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object track) {
        // An argument that is not a LumaTrack fails here with a ClassCastException.
        return ((LumaTrack) track).getAssetList();
    }
}
