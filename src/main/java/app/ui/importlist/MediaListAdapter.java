/*
 * Feeds a RecyclerView with import entries, shown either as list rows or as thumbnails, plus one
 * trailing load row while hasNextPage is true. getItemCount and getItemViewType decide how many
 * positions exist and which ItemViewType ordinal each has. onCreateViewHolder inflates the
 * matching layout, onBindViewHolder hands each item to its BaseViewHolder or wires the trailing
 * row's click, and onViewRecycled resets a holder before reuse. items, hasNextPage and viewType
 * are public and read on each call, so the RecyclerView must be notified after they change for the
 * change to show.
 */
package app.ui.importlist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NextPageBinding;
import app.ui.binding.VariantItemBinding;
import app.gallery.selection.ProjectInfoActions;

import com.bumptech.glide.RequestManager;
import com.pelnodor.luma.domain.entity.FileType;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import listeners.ClickHandler;
import androidx.viewbinding.ViewBindings;
import ui.click.BaseViewHolder;
import android.view.ViewGroup;

public final class MediaListAdapter extends RecyclerView.Adapter {
    public List<FileType> fileTypes;
    /**
     * Entries bound by position: position i shows items.get(i), and the position equal to
     * items.size() is reserved for the load row.
     */
    public final ArrayList items;
    public Function0 onLoadMore;
    public final Function1 onItemClick;
    public final ArrayList selectedItems;
    public final RequestManager context;
    /**
     * When true, one extra position is added after the last item.
     */
    public boolean hasNextPage;
    /**
     * Its ordinal is the view type of every regular position: List gives import_item rows, and any
     * value except List and LoadNextPage gives import_item_thumbnail rows.
     */
    public ItemViewType viewType;

    public MediaListAdapter(RequestManager viewBindingHelper, Function1 function1, List list, ItemViewType itemViewType) {
        Intrinsics.checkNotNullParameter(itemViewType, "initViewType");
        this.context = viewBindingHelper;
        this.onItemClick = function1;
        this.fileTypes = list;
        this.viewType = itemViewType;
        // Default load-more action until a caller replaces it, as MediaListFactory does.
        this.onLoadMore = ProjectInfoActions.defaultLoadMore;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
    }

    // One extra row for the "load next page" item when more pages are available.
    @Override
    public int getItemCount() {
        // Example: 20 items with hasNextPage gives 21 positions, 0 to 20.
        return this.hasNextPage ? this.items.size() + 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position maps to LoadNextPage, and only when hasNextPage is true; with 20
        // items position 20 does, and positions 0 to 19 take viewType.
        return (this.hasNextPage && position == this.items.size()) ? ItemViewType.LoadNextPage.ordinal() : this.viewType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder type = (BaseViewHolder) holder;
        ArrayList arrayList = this.items;
        // Any position other than items.size() is a regular item; the load row is the only
        // position past the list, because getItemCount adds it only with hasNextPage.
        if (position != arrayList.size()) {
            type.accept(arrayList.get(position));
            return;
        }
        // The load row's holder is expected to be a HeaderViewHolder. Its root gets a fresh
        // ClickHandler built from the holder's host and 9 on every bind, and that listener
        // replaces any earlier one.
        HeaderViewHolder header = type instanceof HeaderViewHolder ? (HeaderViewHolder) type : null;
        if (header != null) {
            ClickHandler listener = new ClickHandler(header.host, 9);
            header.root.setOnClickListener(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The id variable always holds the child being looked up, so if one is absent the thrown
        // exception names that resource.
        if (type == ItemViewType.List.ordinal()) {
            View view = g6_2.f(parent, R.layout.import_item, parent, false);
            int id = R.id.ivImportIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ivMediaIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.tvImportSubtitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvImportTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.vSelectIndicator;
                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById != null) {
                                // The list layout's binding is built with 0 as its last argument,
                                // the thumbnail layout's with 1.
                                return new FileItemViewHolder(this, new VariantItemBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, findChildViewById, 0));
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Every type other than List and LoadNextPage inflates the thumbnail layout.
        if (type != ItemViewType.LoadNextPage.ordinal()) {
            View view2 = g6_2.f(parent, R.layout.import_item_thumbnail, parent, false);
            int id2 = R.id.ivIcon;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view2, id2);
            if (imageView3 != null) {
                id2 = R.id.ivMediaIcon;
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view2, id2);
                if (imageView4 != null) {
                    id2 = R.id.tvSubtitle;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view2, id2);
                    if (textView3 != null) {
                        id2 = R.id.tvTitle;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view2, id2);
                        if (textView4 != null) {
                            id2 = R.id.vSelectIndicator;
                            View findChildViewById2 = ViewBindings.findChildViewById(view2, id2);
                            if (findChildViewById2 != null) {
                                return new FileItemViewHolder(this, new VariantItemBinding((ConstraintLayout) view2, imageView3, imageView4, textView3, textView4, findChildViewById2, 1), 0);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(id2)));
        }
        // The load row is inflated through NextPageBinding rather than looked up by id here.
        NextPageBinding inflate = NextPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new HeaderViewHolder(this, inflate);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseViewHolder type = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(type, "holder");
        // Lets each holder clear itself before RecyclerView reuses it for another position.
        type.reset();
    }
}
