/*
 * Returns 0 for every file model it is given, through one shared instance. It reads nothing from
 * the model.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ZeroFileMapper extends Lambda<Integer> implements Function1<ExportImportModel.FileModel, Integer> {
    public static final ZeroFileMapper INSTANCE = new ZeroFileMapper();

    public ZeroFileMapper() {
        super(1);
    }

    public final Integer invoke(ExportImportModel.FileModel fileModel) {
        // The parameter check runs first, so a null model throws instead of mapping to 0.
        Intrinsics.checkNotNullParameter(fileModel, "it");
        return 0;
    }
}
