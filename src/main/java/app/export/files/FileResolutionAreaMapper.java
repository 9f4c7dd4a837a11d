/*
 * Maps a file model to its pixel area, computed as width times height, through one shared
 * instance.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileResolutionAreaMapper extends Lambda<Integer> implements Function1<ExportImportModel.FileModel, Integer> {
    public static final FileResolutionAreaMapper INSTANCE = new FileResolutionAreaMapper();

    public FileResolutionAreaMapper() {
        super(1);
    }

    public Integer invoke(ExportImportModel.FileModel it) {
        Integer height;
        Integer width;
        Intrinsics.checkNotNullParameter(it, "it");
        // For example, 1920 by 1080 gives 2073600. Height is read only if width is present, and if
        // either is missing the result is 0. The product is computed in int, so any area above
        // Integer.MAX_VALUE wraps around.
        return Integer.valueOf(((width = it.getWidth()) == null || (height = it.getHeight()) == null) ? 0 : height.intValue() * width.intValue());
    }
}
