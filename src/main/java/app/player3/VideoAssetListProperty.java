package app.player3;

import app.videofilter.VideoFilterViewState;
import runtime.PropertyReference2;

/**
 * Property reference that reads videoAssetList from a VideoFilterViewState.
 */
public final class VideoAssetListProperty extends PropertyReference2 {
    public static final VideoAssetListProperty INSTANCE = new VideoAssetListProperty();

    public VideoAssetListProperty() {
        super(VideoFilterViewState.class, "videoAssetList", "getVideoAssetList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoFilterViewState) obj).videoAssetList;
    }
}
