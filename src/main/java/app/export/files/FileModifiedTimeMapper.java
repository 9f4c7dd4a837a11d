/*
 * Maps a file model to its modification time in milliseconds since the epoch, through one shared
 * instance that holds no state.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import java.util.Date;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileModifiedTimeMapper extends Lambda<Long> implements Function1<ExportImportModel.FileModel, Long> {
    public static final FileModifiedTimeMapper INSTANCE = new FileModifiedTimeMapper();

    public FileModifiedTimeMapper() {
        super(1);
    }

    public Long invoke(ExportImportModel.FileModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Date modifiedDate = it.getModifiedDate();
        // A missing modification date gives 0, the same value as a date at the epoch, so the two
        // cases look alike to any caller.
        return Long.valueOf(modifiedDate != null ? modifiedDate.getTime() : 0L);
    }
}
