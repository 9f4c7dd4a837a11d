/*
 * Maps a file model to its size as a long, through one shared instance that holds no state.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileSizeMapper extends Lambda<Long> implements Function1<ExportImportModel.FileModel, Long> {
    public static final FileSizeMapper INSTANCE = new FileSizeMapper();

    public FileSizeMapper() {
        super(1);
    }

    public Long invoke(ExportImportModel.FileModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Long size = it.getSize();
        // A missing size becomes 0, so a file with no recorded size and an empty file give the
        // same value.
        return Long.valueOf(size != null ? size.longValue() : 0L);
    }
}
