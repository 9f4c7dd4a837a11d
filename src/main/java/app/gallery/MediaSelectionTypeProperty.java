/*
 * Represents the mediaSelectionType property of GalleryUiState as a reusable reference object; the
 * shared INSTANCE reads that field directly from any GalleryUiState passed to get.
 */
package app.gallery;

public final class MediaSelectionTypeProperty extends kotlin.jvm.internal.PropertyReference1Impl 
{
    public static final MediaSelectionTypeProperty INSTANCE = new MediaSelectionTypeProperty();

    public MediaSelectionTypeProperty() {
        super(GalleryUiState.class, "mediaSelectionType", "getMediaSelectionType()Lcom/pelnodor/luma/domain/entity/gallery/MediaSelectionType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).mediaSelectionType;
    }
}
