/*
 * Wraps one inflated list row so the shared binding logic in ItemViewHolder can style it. Each
 * constructor pulls the root layout, title and subtitle texts, thumbnail and media-type icons, and
 * selection indicator out of a VariantItemBinding, checks each one for null, and keeps it in a
 * public final field. The four getters hand these views to ItemViewHolder. ItemViewHolder also
 * casts itself to this class to reach root, selectIndicator and the other fields directly.
 */
package app.ui.importlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.VariantItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FileItemViewHolder extends ItemViewHolder {
    /**
     * Taken from the binding's divider view. setSelectedState makes it VISIBLE for a selected row
     * and GONE otherwise.
     */
    public final View selectIndicator;
    public final ImageView mediaIconView;
    public final ConstraintLayout root;
    public final ImageView thumbnailView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The root is handed to the superclass before any check runs, so the superclass constructor
     * reads its context from it first. Every binding field must be non-null, or construction fails
     * at the first missing view.
     */
    public FileItemViewHolder(MediaListAdapter mediaListAdapter, VariantItemBinding variantItemBinding) {
        super(mediaListAdapter, variantItemBinding.root);
        // Fails with an exception carrying the given label when the binding field is null. The
        // label is only a message; the field that is read and assigned comes from the binding.
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.root, "binding.root");
        this.root = variantItemBinding.root;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.infoText, "binding.tvImportTitle");
        this.titleView = variantItemBinding.infoText;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.iconOne, "binding.ivImportIcon");
        this.thumbnailView = variantItemBinding.iconOne;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.iconTwo, "binding.ivMediaIcon");
        this.mediaIconView = variantItemBinding.iconTwo;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.titleText, "binding.tvImportSubtitle");
        this.subtitleView = variantItemBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.divider, "binding.vSelectIndicator");
        this.selectIndicator = variantItemBinding.divider;
    }

    /**
     * Wires exactly the same binding fields to the same holder fields as the other constructor.
     * Only the labels in the null-check messages differ.
     */
    public FileItemViewHolder(MediaListAdapter mediaListAdapter, VariantItemBinding variantItemBinding, int i) {
        super(mediaListAdapter, variantItemBinding.root);
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.root, "binding.root");
        this.root = variantItemBinding.root;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.infoText, "binding.tvTitle");
        this.titleView = variantItemBinding.infoText;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.iconOne, "binding.ivIcon");
        this.thumbnailView = variantItemBinding.iconOne;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.iconTwo, "binding.ivMediaIcon");
        this.mediaIconView = variantItemBinding.iconTwo;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.titleText, "binding.tvSubtitle");
        this.subtitleView = variantItemBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(variantItemBinding.divider, "binding.vSelectIndicator");
        this.selectIndicator = variantItemBinding.divider;
    }

    /**
     * setItemEnabled, setSelectedState and reset in the base class reach the thumbnail through
     * this getter or through the field it returns.
     */
    @Override
    public final ImageView getThumbnailView() {
        return this.thumbnailView;
    }

    /**
     * Returns the media-type icon. accept hides it for import sources and for file types with no
     * icon mapping.
     */
    @Override
    public final ImageView getTypeView() {
        return this.mediaIconView;
    }

    @Override
    public final TextView getSubtitleView() {
        return this.subtitleView;
    }

    @Override
    public final TextView getTitleView() {
        return this.titleView;
    }
}
