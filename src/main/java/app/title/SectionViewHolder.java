package app.title;

import app.ui.binding.AssetsSectionBinding;
import ui.click.BaseViewHolder;

/**
 * Binds a section header entry to its views.
 */
public final class SectionViewHolder extends BaseViewHolder {

    public final AssetsSectionBinding binding;

    public SectionViewHolder(AssetsSectionBinding assetsSectionBinding) {
        // The binding's root becomes the holder's item view and must be non-null.
        super(assetsSectionBinding.root);
        com.google.gson.internal.r_2.l(assetsSectionBinding.root, "binding.root");
        this.binding = assetsSectionBinding;
    }

    @Override
    public final void bind(Object obj) {
        // Throws ClassCastException if this holder is bound to anything other than a SectionItem.
        SectionItem sectionItem = (SectionItem) obj;
        com.google.gson.internal.r_2.m(sectionItem, "item");
        AssetsSectionBinding assetsSectionBinding = this.binding;
        assetsSectionBinding.sectionName.setText(sectionItem.name);
        assetsSectionBinding.icon.setImageResource(sectionItem.drawableId);
    }

}
