/*
 * Feeds a filter picker list from a submitted list of filter tiles and section headers.
 * getItemViewType maps each item to type 0 (tile) or 1 (section). onCreateViewHolder builds the
 * holder for that type, and onBindViewHolder fills it from the item at the position. Tile holders
 * are built with a reference to this adapter as well as their binding.
 */
package app.filter.adjust;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.filters.animation.CommonUtils;
import app.fontpicker.MultiTypeDiffCallback;
import app.ui.binding.AssetsSectionBinding;
import app.ui.binding.RelativeViewBinding;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.g6_2;
import com.luma_touch.lumafusion.edu.R;
import app.videofilter2.FilterItem;
import app.videofilter2.FilterListItem;
import app.videofilter2.FilterSection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.util.Map;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class FilterListAdapter extends ListAdapter {
    /**
     * Shared by every instance; ListAdapter uses it to work out the differences between lists
     * passed through setItems.
     */
    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(9);
    public final RequestManager glideManager;
    public Function1 onItemClick;
    public Function3 onItemAction;

    /** Shows {@code items} (filter tiles and section rows) in place of the current list. */
    public final void setItems(java.util.List items) {
        submitList(items);
    }

    /**
     * Both click callbacks start null until set through their fields or setOnPresetClick.
     */
    public FilterListAdapter(RequestManager glideManager) {
        super(DIFF_CALLBACK);
        this.glideManager = glideManager;
        this.onItemClick = null;
        this.onItemAction = null;
    }

    @Override
    public final int getItemViewType(int position) {
        // An item that is neither a FilterItem nor a FilterSection throws
        // NoWhenBranchMatchedException instead of getting a default type.
        FilterListItem filterListItem = (FilterListItem) getItem(position);
        if (!(filterListItem instanceof FilterItem)) {
            if (!(filterListItem instanceof FilterSection)) {
                throw new NoWhenBranchMatchedException();
            }
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterListItem filterListItem = (FilterListItem) getItem(position);
        FilterItemViewHolder filterItemViewHolder = null;
        TextItemViewHolder textItemViewHolder = null;
        if (filterListItem instanceof FilterItem) {
            if (holder instanceof FilterItemViewHolder) {
                filterItemViewHolder = (FilterItemViewHolder) holder;
            }
            if (filterItemViewHolder != null) {
                FilterItem filterItem = (FilterItem) filterListItem;
                filterItemViewHolder.bindFilter(filterItem);
            }
        } else if (filterListItem instanceof FilterSection) {
            if (holder instanceof TextItemViewHolder) {
                textItemViewHolder = (TextItemViewHolder) holder;
            }
            if (textItemViewHolder != null) {
                FilterSection filterSection = (FilterSection) filterListItem;
                AssetsSectionBinding assetsSectionBinding = textItemViewHolder.binding;
                View icon = assetsSectionBinding.icon;
                // Section rows hide the header icon and show only the header text, the same as
                // TextItemViewHolder.bind does.
                icon.setVisibility(View.GONE);
                assetsSectionBinding.sectionName.setText(filterSection.header);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a tile; every other value, not just 1, falls through to the section holder
        // below.
        if (viewType == 0) {
            View view = g6_2.f(parent, R.layout.video_filter_thumb_item, parent, false);
            // Tracks the view being looked up so the error names the missing one.
            int missingId = R.id.filterItemRoot;
            RelativeLayout filterItemRoot = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.filterItemRoot);
            if (filterItemRoot != null) {
                missingId = R.id.ivChecked;
                View ivChecked = ViewBindings.findChildViewById(view, R.id.ivChecked);
                if (ivChecked != null) {
                    missingId = R.id.ivThumb;
                    ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(view, R.id.ivThumb);
                    if (ivThumb != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The layout's root view must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            RelativeLayout root = (RelativeLayout) view;
                            RelativeViewBinding relativeViewBinding = new RelativeViewBinding(root, filterItemRoot, ivChecked, ivThumb, tvTitle, 1);
                            return new FilterItemViewHolder(this, relativeViewBinding);
                        }
                    }
                }
            }
            // Reached when any of the four lookups returns null. missingId names the first absent
            // view, checked in the order filterItemRoot, ivChecked, ivThumb, tvTitle.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Section headers inflate their binding into the parent, which must be a RecyclerView for
        // the cast to succeed.
        AssetsSectionBinding assetsSectionBinding = AssetsSectionBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        return new TextItemViewHolder(assetsSectionBinding);
    }

    /**
     * The video filters screen's names for the tile callbacks: a tap reports the tile's item (the
     * same callback as onItemClick), a long press the item and the pressed view.
     */
    public Function2<Object, View, Unit> onPresetLongClick;
    /** Position of the tile shown as selected; -1 selects none. */
    public int selectedPosition = -1;
    /** Frame thumbnails of the filter tiles, by the screen's thumb map. */
    public Map thumbs;

    @SuppressWarnings("unchecked")
    public final Function1<Object, Unit> getOnPresetClick() {
        return (Function1<Object, Unit>) onItemClick;
    }

    public final void setOnPresetClick(Function1<Object, Unit> onPresetClick) {
        this.onItemClick = onPresetClick;
    }
}
