package app.ui.importlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.VariantItemBinding;

import com.google.gson.internal.r_2;

/**
 * Binds one item layout to the views ItemViewHolder expects; both constructors take the same
 * binding fields, and only the check labels differ between the import and plain layouts.
 */
public final class FileItemViewHolder extends ItemViewHolder {
    public final View selectIndicator;
    public final ImageView mediaIconView;
    public final ConstraintLayout root;
    public final ImageView thumbnailView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Constructor for the import layout; divider serves as the selection indicator.
     */
    public FileItemViewHolder(MediaListAdapter mediaListAdapter, VariantItemBinding variantItemBinding) {
        super(mediaListAdapter, variantItemBinding.root);
        r_2.l(variantItemBinding.root, "binding.root");
        this.root = variantItemBinding.root;
        r_2.l(variantItemBinding.infoText, "binding.tvImportTitle");
        this.titleView = variantItemBinding.infoText;
        r_2.l(variantItemBinding.iconOne, "binding.ivImportIcon");
        this.thumbnailView = variantItemBinding.iconOne;
        r_2.l(variantItemBinding.iconTwo, "binding.ivMediaIcon");
        this.mediaIconView = variantItemBinding.iconTwo;
        r_2.l(variantItemBinding.titleText, "binding.tvImportSubtitle");
        this.subtitleView = variantItemBinding.titleText;
        r_2.l(variantItemBinding.divider, "binding.vSelectIndicator");
        this.selectIndicator = variantItemBinding.divider;
    }

    /**
     * Constructor for the plain list layout; the int parameter only tells it apart from the other
     * constructor.
     */
    public FileItemViewHolder(MediaListAdapter mediaListAdapter, VariantItemBinding variantItemBinding, int i) {
        super(mediaListAdapter, variantItemBinding.root);
        r_2.l(variantItemBinding.root, "binding.root");
        this.root = variantItemBinding.root;
        r_2.l(variantItemBinding.infoText, "binding.tvTitle");
        this.titleView = variantItemBinding.infoText;
        r_2.l(variantItemBinding.iconOne, "binding.ivIcon");
        this.thumbnailView = variantItemBinding.iconOne;
        r_2.l(variantItemBinding.iconTwo, "binding.ivMediaIcon");
        this.mediaIconView = variantItemBinding.iconTwo;
        r_2.l(variantItemBinding.titleText, "binding.tvSubtitle");
        this.subtitleView = variantItemBinding.titleText;
        r_2.l(variantItemBinding.divider, "binding.vSelectIndicator");
        this.selectIndicator = variantItemBinding.divider;
    }

    @Override
    public final ImageView getThumbnailView() {
        return this.thumbnailView;
    }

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
