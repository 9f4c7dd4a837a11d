package app.ui.importlist;

import android.widget.LinearLayout;

import app.ui.binding.NextPageBinding;

import ui.click.BaseViewHolder;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

/**
 * A row that holds no data; binding only checks that the item is not null.
 */
public final class HeaderViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final MediaListAdapter host;
    public final LinearLayout root;

    public HeaderViewHolder(MediaListAdapter mediaListAdapter, NextPageBinding binding) {
        super((LinearLayout) binding.root);
        this.host = mediaListAdapter;
        r_2.l((LinearLayout) binding.root, "binding.root");
        this.root = (LinearLayout) binding.root;
    }

    @Override
    public final void accept(Object item) {
        r_2.m((ExportImportModel) item, "item");
    }
}
