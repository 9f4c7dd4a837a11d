/*
 * Ignores the contents of the file model and returns 0 for every model it is given, through one
 * shared instance.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpFileModelMapper extends Lambda<Integer> implements Function1<ExportImportModel.FileModel, Integer> {
    public static final NoOpFileModelMapper INSTANCE = new NoOpFileModelMapper();

    public NoOpFileModelMapper() {
        super(1);
    }

    public final Integer invoke(ExportImportModel.FileModel fileModel) {
        // A null model still fails this check and throws before the constant is returned.
        Intrinsics.checkNotNullParameter(fileModel, "it");
        return 0;
    }
}
