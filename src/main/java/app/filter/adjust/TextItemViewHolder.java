/*
 * Holds one section header row's binding and fills it from a FilterSection by hiding the icon and
 * showing the header text.
 */
package app.filter.adjust;

import android.view.View;

import app.ui.binding.AssetsSectionBinding;
import app.videofilter2.FilterSection;
import ui.click.BaseViewHolder;

public final class TextItemViewHolder extends BaseViewHolder {
    public final AssetsSectionBinding binding;

    public TextItemViewHolder(AssetsSectionBinding assetsSectionBinding) {
        super(assetsSectionBinding.root);
        this.binding = assetsSectionBinding;
    }

    @Override
    public final void bind(Object obj) {
        // The object must be a FilterSection; anything else throws ClassCastException here.
        FilterSection filterSection = (FilterSection) obj;
        AssetsSectionBinding assetsSectionBinding = this.binding;
        View icon = assetsSectionBinding.icon;
        icon.setVisibility(View.GONE);
        assetsSectionBinding.sectionName.setText(filterSection.header);
    }
}
