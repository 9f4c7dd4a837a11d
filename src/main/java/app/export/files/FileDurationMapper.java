/*
 * Maps a file model to its duration as a long, through one shared instance that holds no state.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileDurationMapper extends Lambda<Long> implements Function1<ExportImportModel.FileModel, Long> {
    public static final FileDurationMapper INSTANCE = new FileDurationMapper();

    public FileDurationMapper() {
        super(1);
    }

    public Long invoke(ExportImportModel.FileModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Long duration = it.getDuration();
        // A missing duration becomes 0, so a file with no duration and a file with a zero duration
        // map to the same value.
        return Long.valueOf(duration != null ? duration.longValue() : 0L);
    }
}
