package app.ui.adapters;

import app.shortcut.ui.ShortcutInfo;
import app.datastore.CallbackAdapter;
import app.ui.binding.PanelItemBinding;
import app.ui.binding.ShortcutGroupTitleHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a2_2;
import androidx.recyclerview.widget.p0_2;

import com.google.gson.internal.r_2;
import com.luma_touch.lumafusion.edu.R;

import kotlin.jvm.functions.Function1;

import runtime.ViewFinder;

import ui.click.BaseViewHolder;

/**
 * List adapter for shortcut rows: type 1 rows are key/title items and every other type is a group
 * title.
 */
public final class ItemAdapter extends p0_2 {
    public final Context context;
    public final Function1 callback;

    public ItemAdapter(Context context, CallbackAdapter callback) {
        super(ItemDiffCallback.INSTANCE);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final int c(int i) {
        // Each item decides its own view type, and m uses that value to choose the layout.
        return ((ShortcutInfo) k(i)).getViewType();
    }

    @Override
    public final void f(a2_2 holder, int i) {
        l((BaseViewHolder) holder, i);
    }

    @Override
    public final a2_2 g(int i, RecyclerView recyclerView) {
        return m(i, recyclerView);
    }

    @Override
    public final void l(BaseViewHolder holder, int position) {
        // The holder casts the item by its own kind, so the item's view type has to agree with the
        // holder chosen in m.
        holder.bind((ShortcutInfo) k(position));
    }

    @Override
    public final BaseViewHolder m(int viewType, ViewGroup parent) {
        r_2.m(parent, "parent");
        // Any type other than 1, not only 0, gets a group-title holder.
        if (viewType != 1) {
            return new ItemViewHolder(this, ShortcutGroupTitleHolder.create(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
        }
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        View viewInflate = layoutInflaterFrom.inflate(R.layout.item_shortcut_info_key, parent, false);
        // i records the view currently being looked up so the error names the first one that is
        // missing.
        int i = R.ViewIds.divider;
        View divider = ViewFinder.findChildViewById(viewInflate, R.ViewIds.divider);
        if (divider != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            i = R.ViewIds.tvKeys;
            TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, R.ViewIds.tvKeys);
            if (textView != null) {
                i = R.ViewIds.tvTitle;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(viewInflate, R.ViewIds.tvTitle);
                if (textView2 != null) {
                    return new ItemViewHolder(this, new PanelItemBinding((ConstraintLayout) viewInflate, divider, constraintLayout, textView, textView2, 4));
                }
            }
        }
        // Reached only when the layout lacks divider, tvKeys or tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
