/*
 * Function1 that checks its export file model argument is not null and then returns 0 for every
 * model; callers can reuse the shared INSTANCE.
 */
package app.export.files;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultIdMapper extends Lambda implements Function1 {
    public static final DefaultIdMapper INSTANCE = new DefaultIdMapper();

    public DefaultIdMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ExportImportModel.FileModel) obj, "it");
        return 0;
    }
}
