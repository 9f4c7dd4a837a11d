/*
 * Maps a file model to its creation time in milliseconds since the epoch, through one shared
 * instance that holds no state.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import java.util.Date;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileCreatedTimeMapper extends Lambda<Long> implements Function1<ExportImportModel.FileModel, Long> {
    public static final FileCreatedTimeMapper INSTANCE = new FileCreatedTimeMapper();

    public FileCreatedTimeMapper() {
        super(1);
    }

    public Long invoke(ExportImportModel.FileModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Date createdDate = it.getCreatedDate();
        // A missing creation date gives 0, which is the same value as a date at the epoch itself,
        // so the two cases cannot be told apart.
        return Long.valueOf(createdDate != null ? createdDate.getTime() : 0L);
    }
}
