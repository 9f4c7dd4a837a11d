/*
 * Feeds ShortcutInfo items into a RecyclerView. ItemDiffCallback compares list versions and each
 * item reports its own view type. Creation goes through m and binding through l, and both work
 * with ItemViewHolder. View type 1 gets a holder built on the inflated key-row layout, whose bind
 * expects a ShortcutInfoKeyItem; any other type gets a group-title holder.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import ui.click.BaseViewHolder;

public final class ItemAdapter extends ListAdapter {
    public final Context context;
    public final Function1 callback;

    public ItemAdapter(Context context, CallbackAdapter callback) {
        super(ItemDiffCallback.INSTANCE);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final int getItemViewType(int i) {
        return ((ShortcutInfo) getItem(i)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        l((BaseViewHolder) holder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return m(i, recyclerView);
    }

    public final void l(BaseViewHolder holder, int position) {
        holder.bind((ShortcutInfo) getItem(position));
    }

    public final BaseViewHolder m(int viewType, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type other than 1 takes this branch. The parent is cast to RecyclerView, so
        // any other ViewGroup parent throws ClassCastException.
        if (viewType != 1) {
            return new ItemViewHolder(this, ShortcutGroupTitleHolder.create(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
        }
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        View viewInflate = layoutInflaterFrom.inflate(R.layout.item_shortcut_info_key, parent, false);
        // i always holds the ID of the view being looked up, so a failed lookup makes the
        // exception below name that view; for example, a layout with a divider but no tvKeys
        // reports tvKeys.
        int i = R.id.divider;
        View divider = ViewBindings.findChildViewById(viewInflate, R.id.divider);
        if (divider != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            i = R.id.tvKeys;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvKeys);
            if (textView != null) {
                i = R.id.tvTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTitle);
                if (textView2 != null) {
                    return new ItemViewHolder(this, new PanelItemBinding((ConstraintLayout) viewInflate, divider, constraintLayout, textView, textView2, 4));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
