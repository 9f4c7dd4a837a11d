/*
 * Binds one export destination into a row built from a HeaderBinding, on behalf of an
 * ExportDestinationAdapter that receives the row's clicks.
 */
package app.export.ui;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel;

import app.export.files.UiResourceMappingsKt;
import app.ui.binding.HeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.click.BaseViewHolder;
import ui.click.ViewClickListener;

public final class DestinationViewHolder extends BaseViewHolder {

    public final ExportDestinationAdapter parent;

    public final HeaderBinding binding;

    public final void bindItem(ExportDestinationModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        HeaderBinding binding = this.binding;

        // exportPathIconRes picks the icon resource from the destination.
        binding.icon.setImageResource(UiResourceMappingsKt.exportPathIconRes(item.getDestination()));

        binding.title.setText(item.getTitle());

        // A new ViewClickListener with code 1, the adapter and this item replaces any listener set
        // when the row was last bound, so a reused row reports only its current item.
        binding.getRootLayout().setOnClickListener(new ViewClickListener(1, parent, item));
    }

    public DestinationViewHolder(ExportDestinationAdapter parent, HeaderBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
        this.parent = parent;
        this.binding = binding;
    }

    @Override
    public final void bind(Object data) {
        // Casts without a check, so data of any other type throws ClassCastException.
        bindItem((ExportDestinationModel) data);
    }
}
