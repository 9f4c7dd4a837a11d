/*
 * Item-click callback given to ExportTargetAdapter. It casts the argument to a FileModel, rejects
 * null and passes the item to the owning ExportInfoWindow's onItemClick.
 */
package app.export.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import kotlin.jvm.functions.Function1;

public final class FileClickHandler extends Lambda implements Function1 {
    public final ExportInfoWindow owner;

    public FileClickHandler(ExportInfoWindow owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ExportImportModel.FileModel it = (ExportImportModel.FileModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The owner's callback is fetched on every click instead of being captured once.
        this.owner.getOnItemClick().invoke(it);
        return Unit.INSTANCE;
    }
}
