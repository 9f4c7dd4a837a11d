/*
 * Binds a SectionItem to the section row layout. The holder keeps the row's binding, and each bind
 * call writes the item's name into the section label and its drawable id into the icon.
 */
package app.title;

import app.ui.binding.AssetsSectionBinding;
import ui.click.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SectionViewHolder extends BaseViewHolder {

    public final AssetsSectionBinding binding;

    public SectionViewHolder(AssetsSectionBinding assetsSectionBinding) {
        super(assetsSectionBinding.root);
        Intrinsics.checkNotNullExpressionValue(assetsSectionBinding.root, "binding.root");
        this.binding = assetsSectionBinding;
    }

    @Override
    public final void bind(Object obj) {
        SectionItem sectionItem = (SectionItem) obj;
        Intrinsics.checkNotNullParameter(sectionItem, "item");
        AssetsSectionBinding assetsSectionBinding = this.binding;
        assetsSectionBinding.sectionName.setText(sectionItem.name);
        assetsSectionBinding.icon.setImageResource(sectionItem.drawableId);
    }

}
