/*
 * Holds a LinearLayout row from a NextPageBinding together with its adapter. Binding an item
 * changes no views; it only requires the item to be a non-null ExportImportModel.
 */
package app.ui.importlist;

import android.widget.LinearLayout;

import app.ui.binding.NextPageBinding;

import ui.click.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

public final class HeaderViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final MediaListAdapter host;
    public final LinearLayout root;

    public HeaderViewHolder(MediaListAdapter mediaListAdapter, NextPageBinding binding) {
        super((LinearLayout) binding.root);
        this.host = mediaListAdapter;
        Intrinsics.checkNotNullExpressionValue((LinearLayout) binding.root, "binding.root");
        this.root = (LinearLayout) binding.root;
    }

    @Override
    public final void accept(Object item) {
        // The cast throws ClassCastException for any other type. A null item passes the cast and
        // then fails this check.
        Intrinsics.checkNotNullParameter((ExportImportModel) item, "item");
    }
}
