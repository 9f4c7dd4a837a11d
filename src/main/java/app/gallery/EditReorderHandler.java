/*
 * Kotlin function reference bound to an ImportViewModel: invoke casts its two arguments to a List
 * and a SourceLocation, calls onEditSourceItemsReordered on the bound model and returns Unit.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.SourceLocation;

import app.exportimport.ImportViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

import java.util.List;

public final class EditReorderHandler extends FunctionReference implements Function2 {
public EditReorderHandler(ImportViewModel viewModel) {
// The name and signature strings describe the target for reflection, while invoke calls the method
// directly.
super(2, viewModel, ImportViewModel.class, "onEditSourceItemsReordered", "onEditSourceItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
}

@Override
    public final Object invoke(Object p0, Object p1) {
    List p02 = (List) p0;
    SourceLocation p12 = (SourceLocation) p1;
    ImportViewModel viewModel = (ImportViewModel) this.receiver;
        viewModel.onEditSourceItemsReordered(p02, p12);
    return Unit.INSTANCE;
}
}
