/*
 * Kotlin property reference to ViewState.snapshotImages, which SnapshotFormatSelector maps to a
 * PNG or JPEG toggle button.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SnapshotImagesProperty extends PropertyReference1Impl {
    public static final SnapshotImagesProperty INSTANCE = new SnapshotImagesProperty();

    public SnapshotImagesProperty() {
        super(ViewState.class, "snapshotImages", "getSnapshotImages()Lcom/pelnodor/luma/domain/entity/SnapshotImages;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).snapshotImages;
    }
}
