/*
 * Function1 that takes an export-import file model and ignores it, returning Unit. INSTANCE is the
 * single shared copy.
 */
package app.export.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FileModelHandler extends Lambda implements Function1 {
    public static final FileModelHandler INSTANCE = new FileModelHandler();

    public FileModelHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null model, or a value of another type, throws instead of being ignored.
        Intrinsics.checkNotNullParameter((ExportImportModel.FileModel) obj, "it");
        return Unit.INSTANCE;
    }
}
