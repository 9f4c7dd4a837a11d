/*
 * Two-argument function reference bound to an ExportViewModel that forwards a reordered item list
 * and a SourceLocation to onExportItemsReordered, then returns Unit. The name and JVM signature
 * given to super describe that target for Kotlin reflection.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.SourceLocation;

import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

import java.util.List;

public final class ExportItemsReorderedHandler extends FunctionReference implements Function2 {
    public ExportItemsReorderedHandler(ExportViewModel receiver) {
        super(2, receiver, ExportViewModel.class, "onExportItemsReordered", "onExportItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List p0 = (List) o;
        SourceLocation p1 = (SourceLocation) o1;
        // Both arguments must be non-null. Intrinsics throws NullPointerException before the view
        // model is reached, and the casts above throw for arguments of the wrong type.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((ExportViewModel) this.receiver).onExportItemsReordered(p0, p1);
        return Unit.INSTANCE;
    }
}
