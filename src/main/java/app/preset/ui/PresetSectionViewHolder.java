/*
 * Holds one section header row and fills its icon and name from a SectionItem; any other item type
 * leaves the row unchanged.
 */
package app.preset.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.AssetsSectionBinding;
import app.presets.ui.EffectItem;
import app.presets.ui.SectionItem;
import ui.click.BaseViewHolder;

public final class PresetSectionViewHolder extends BaseViewHolder {
    public final AssetsSectionBinding binding;

    /**
     * The binding's LinearLayout root goes to super, making it the view RecyclerView attaches.
     */
    public PresetSectionViewHolder(AssetsSectionBinding assetsSectionBinding) {
        super(assetsSectionBinding.root);
        LinearLayout linearLayout = assetsSectionBinding.root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        this.binding = assetsSectionBinding;
    }

    /**
     * PresetAdapter.l sets the same icon and name before calling this, so each header's fields are
     * written twice with identical values.
     */
    @Override
    public final void bind(Object obj) {
        EffectItem effectItem = (EffectItem) obj;
        Intrinsics.checkNotNullParameter(effectItem, "item");
        if (effectItem instanceof SectionItem) {
            AssetsSectionBinding assetsSectionBinding = this.binding;
            AppCompatImageView appCompatImageView = assetsSectionBinding.icon;
            appCompatImageView.setImageResource(((SectionItem) effectItem).drawableId);
            TextView textView = assetsSectionBinding.sectionName;
            textView.setText(((SectionItem) effectItem).name);
        }
    }
}
