package app.settings2;

import support.PropertyReference2;

/**
 * Property reference for ViewState.snapshotImages, used to observe that one field.
 */
public final class SnapshotImagesProperty extends PropertyReference2 {
    public static final SnapshotImagesProperty INSTANCE = new SnapshotImagesProperty();

    public SnapshotImagesProperty() {
        super(ViewState.class, "snapshotImages", "getSnapshotImages()Lcom/pelnodor/luma/domain/entity/SnapshotImages;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).snapshotImages;
    }
}
