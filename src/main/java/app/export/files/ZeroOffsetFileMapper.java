/*
 * Returns the constant 0 for every file model it is given, through one shared instance that reads
 * no field of the model.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ZeroOffsetFileMapper extends Lambda<Integer> implements Function1<ExportImportModel.FileModel, Integer> {
    public static final ZeroOffsetFileMapper INSTANCE = new ZeroOffsetFileMapper();

    public ZeroOffsetFileMapper() {
        super(1);
    }

    public final Integer invoke(ExportImportModel.FileModel fileModel) {
        // A null model is rejected here by throwing, before the constant is returned.
        Intrinsics.checkNotNullParameter(fileModel, "it");
        return 0;
    }
}
