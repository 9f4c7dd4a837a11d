/*
 * Holds one preset tile and fills it from a PresetItem: the check mark shows only when the item is
 * selected, the title is set, the thumbnail is loaded through the adapter's Glide RequestManager,
 * and a click listener carrying the adapter and item is attached. Items of any other type leave
 * the tile unchanged.
 */
package app.preset.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.RelativeViewBinding;
import app.presets.ui.EffectItem;
import app.presets.ui.PresetItem;
import ui.click.BaseViewHolder;
import ui.click.ViewClickListener;

public final class PresetItemViewHolder extends BaseViewHolder {
    public static final int $stable;
    public final PresetAdapter adapter;
    public final RelativeViewBinding binding;

    static {
        $stable = 0;
    }

    public PresetItemViewHolder(PresetAdapter presetAdapter, RelativeViewBinding relativeViewBinding) {
        super(relativeViewBinding.root);
        this.adapter = presetAdapter;
        RelativeLayout relativeLayout = relativeViewBinding.root;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
        this.binding = relativeViewBinding;
    }

    @Override
    public final void bind(Object obj) {
        bindItem((EffectItem) obj);
    }

    public final void bindItem(final EffectItem effectItem) {
        Intrinsics.checkNotNullParameter(effectItem, "item");
        if (effectItem instanceof PresetItem) {
            RelativeViewBinding relativeViewBinding = this.binding;
            View view = relativeViewBinding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "binding.ivChecked");
            // GONE rather than INVISIBLE, so an unselected tile's indicator takes no layout space.
            view.setVisibility(((PresetItem) effectItem).isSelected ? View.VISIBLE : View.GONE);
            relativeViewBinding.title.setText(((PresetItem) effectItem).title);
            final PresetAdapter presetAdapter = this.adapter;
            ((RequestBuilder) ((RequestBuilder) presetAdapter.requestManager.load(((PresetItem) effectItem).thumb).placeholder(R.drawable.ic_black_rect)).error(R.drawable.ic_black_rect)).into(relativeViewBinding.image).waitForLayout();
            // Each bind replaces the previous listener, so a recycled tile reports the item it now
            // shows.
            relativeViewBinding.secondaryRoot.setOnClickListener(new ViewClickListener(21, presetAdapter, effectItem));
        }
    }
}
