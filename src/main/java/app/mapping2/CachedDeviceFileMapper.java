/*
 * Converts a cached device-file record into a gallery media model through GalleryMediaFactory,
 * carrying over its gallery media, file URI, color tag and notes.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedDeviceFileEntity;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

import text.FloatHashUtil;
import kotlin.jvm.internal.Intrinsics;

public abstract class CachedDeviceFileMapper {
    public static final GalleryMediaModel toGalleryMedia(CachedDeviceFileEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        // The path argument is FloatHashUtil.concat applied to the root folder path, "/" and the
        // file name; all other arguments are fixed constants.
        return GalleryMediaFactory.createGalleryMediaModel(
                entity.getGalleryMedia(), -1L, entity.getFileUri(),
                FloatHashUtil.concat(entity.getRootFolderPath(), "/", entity.getFileName()),
                entity.getColorTag(), entity.getNotes(),
                false, null, 192);
    }
}
