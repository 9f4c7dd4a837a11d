/*
 * Maps an export file model to the id of its aspect ratio, boxed as an Integer, and uses 0 when
 * the model has none. The shared INSTANCE can be passed wherever a one-argument Function1 is
 * expected.
 */
package app.export.files;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AspectRatioIdSelector extends Lambda implements Function1 {
    public static final AspectRatioIdSelector INSTANCE = new AspectRatioIdSelector();

    public AspectRatioIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ExportImportModel.FileModel fileModel = (ExportImportModel.FileModel) obj;
        Intrinsics.checkNotNullParameter(fileModel, "it");
        AspectRatioType aspectRatio = fileModel.getAspectRatio();
        // Id 0 stands for a missing aspect ratio, so every file without one yields the same key.
        int id = 0;
        if (aspectRatio != null) {
            id = aspectRatio.getId();
        }
        return Integer.valueOf(id);
    }
}
