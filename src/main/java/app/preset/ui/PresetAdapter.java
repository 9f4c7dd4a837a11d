/*
 * Shows effect items as section headers and preset tiles in a RecyclerView, with ListAdapter
 * diffing submitted lists through DIFF_CALLBACK. getItemViewType maps each item to 0 or 1, and
 * onCreateViewHolder passes that number to m, which inflates the matching layout into a holder.
 * onBindViewHolder passes the holder to l, which fills it from the item, so the two mappings must
 * agree or the casts in l fail. Preset holders read requestManager from this adapter to load
 * thumbnails, and getSpanSize lets a grid give headers a full row.
 */
package app.preset.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.AssetsSectionBinding;
import app.ui.binding.RelativeViewBinding;
import app.filters.animation.CommonUtils;
import app.fontpicker.MultiTypeDiffCallback;
import app.presets.ui.EffectItem;
import app.presets.ui.PresetItem;
import app.presets.ui.SectionItem;
import kotlin.jvm.functions.Function1;
import ui.click.BaseViewHolder;
import androidx.viewbinding.ViewBindings;

public final class PresetAdapter extends ListAdapter {
    /**
     * Shared by every instance; ListAdapter uses it to compare the old and new lists whenever a
     * list is submitted.
     */
    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(5);
    /**
     * Read by PresetItemViewHolder to load each preset's thumbnail into its image view.
     */
    public final RequestManager requestManager;
    /**
     * Null after construction and never assigned again inside this class; a caller that needs it
     * set must assign the public field.
     */
    public Function1<Object, Object> listener;

    public PresetAdapter(RequestManager RequestManager) {
        super(DIFF_CALLBACK);
        this.requestManager = RequestManager;
        this.listener = null;
    }

    /**
     * Type 0 is a section header and 1 a preset; any other EffectItem subtype throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public final int getItemViewType(int i) {
        EffectItem effectItem = (EffectItem) getItem(i);
        if (effectItem instanceof SectionItem) {
            return 0;
        }
        if (effectItem instanceof PresetItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        l((BaseViewHolder) holder, i);
    }

    /**
     * The argument order is swapped for m, which takes the view type first and the parent second.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return m(i, recyclerView);
    }

    /**
     * The holder must be the type m built for this position's view type, or the cast throws
     * ClassCastException. Fields are set here and then again by bind on the same item, so a preset
     * row also starts a second thumbnail load and replaces its click listener.
     */
    public final void l(BaseViewHolder baseViewHolder, int i) {
        EffectItem effectItem = (EffectItem) getItem(i);
        if (effectItem instanceof SectionItem) {
            PresetSectionViewHolder presetSectionViewHolder = (PresetSectionViewHolder) baseViewHolder;
            Intrinsics.checkNotNullParameter(effectItem, "item");
            if (effectItem instanceof SectionItem) {
                AssetsSectionBinding assetsSectionBinding = presetSectionViewHolder.binding;
                AppCompatImageView appCompatImageView = assetsSectionBinding.icon;
                appCompatImageView.setImageResource(((SectionItem) effectItem).drawableId);
                TextView textView = assetsSectionBinding.sectionName;
                textView.setText(((SectionItem) effectItem).name);
            }
        } else if (effectItem instanceof PresetItem) {
            ((PresetItemViewHolder) baseViewHolder).bindItem(effectItem);
        }
        // The item is fetched again by position; Intrinsics.checkNotNullExpressionValue fails if the list holds null there.
        Object currentItem = getItem(i);
        Intrinsics.checkNotNullExpressionValue(currentItem, "getItem(position)");
        baseViewHolder.bind(currentItem);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches holder views itself.
     * missingId tracks the child being looked up, so the exception names the first absent one: if
     * ivIcon is found but tvSectionName is not, the message names tvSectionName.
     */
    public final BaseViewHolder m(int i, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            View sectionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.preset_section, viewGroup, false);
            int missingId = R.id.ivIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(sectionView, R.id.ivIcon);
            if (appCompatImageView != null) {
                missingId = R.id.tvSectionName;
                TextView textView = (TextView) ViewBindings.findChildViewById(sectionView, R.id.tvSectionName);
                if (textView != null) {
                    // The section layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) sectionView;
                    return new PresetSectionViewHolder(new AssetsSectionBinding(linearLayout, appCompatImageView, textView, 1));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(sectionView.getResources().getResourceName(missingId)));
        } else if (i == 1) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.preset_item, viewGroup, false);
            int missingId = R.id.itemRoot;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.itemRoot);
            if (relativeLayout != null) {
                missingId = R.id.ivChecked;
                View checkedView = ViewBindings.findChildViewById(itemView, R.id.ivChecked);
                if (checkedView != null) {
                    missingId = R.id.ivThumb;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivThumb);
                    if (imageView != null) {
                        missingId = R.id.tvTitle;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTitle);
                        if (titleView != null) {
                            // The tile layout's root must itself be a RelativeLayout, or this cast
                            // throws ClassCastException.
                            return new PresetItemViewHolder(this, new RelativeViewBinding((RelativeLayout) itemView, relativeLayout, checkedView, imageView, titleView, 0));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        } else {
            // Any view type other than 0 or 1 fails here, matching the two values getItemViewType
            // returns.
            throw new IllegalStateException();
        }
    }

    /** Spans of the item at [position] in a grid of [spanCount] columns: a section header fills the row, any other item takes one. */
    public final int getSpanSize(int position, int spanCount) {
        // With spanCount 3, a SectionItem returns 3 and fills its row, while each preset returns
        // 1, so three presets share a row below it.
        return getItem(position) instanceof app.presets.ui.SectionItem ? spanCount : 1;
    }
}
