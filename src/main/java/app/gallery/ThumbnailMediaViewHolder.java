/*
 * Adapts a thumbnail-grid binding to the ValsaraViewHolder contract. The constructor takes each
 * needed view from VideoGalleryItemBinding, checks that it is not null and stores it in a final
 * field, and the getters return those fields. The root serves as the selection view and the
 * right-hand layout as the item layout, and getDisplayMode always reports Thumbnails.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;
import com.pelnodor.luma.ui.custom.ClipDurationView;

import app.ui.binding.VideoGalleryItemBinding;

public final class ThumbnailMediaViewHolder extends ValsaraViewHolder {
    public final ConstraintLayout itemLayout;
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView trimInfo;
    public final TextView info;
    public final TextView freeLabel;
    public final ImageView markersIcon;
    public final ImageView thumb;
    public final ImageView notesIcon;
    public final ImageView selectedIcon;
    public final ImageView cachedIcon;
    public final ImageView mediaTypeIcon;
    /**
     * The selection button and the selected icon are separate views, returned by
     * getSelectionButton and getCheckmarkIcon.
     */
    public final MaterialButton selectionButton;
    public final ClipDurationView timelinePart;
    /**
     * Fixed for each instance; ListMediaViewHolder reports List instead, which lets code holding
     * the base type tell the two layouts apart.
     */
    public final GalleryMediaType mediaType = GalleryMediaType.Thumbnails;

    public ThumbnailMediaViewHolder(GalleryAdapter adapter, VideoGalleryItemBinding binding) {
        // The root passed to the super constructor is the same view that is stored in root and
        // returned by getSelectionView.
        super(adapter, binding.root);
        ConstraintLayout root = binding.root;
        // Each check throws when the binding's view is null and quotes the expression in the
        // message, so an incomplete layout fails at construction and not at a later getter call.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.root = root;
        TextView tvTitle = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        this.title = tvTitle;
        TextView tvInfo = binding.infoText;
        Intrinsics.checkNotNullExpressionValue(tvInfo, "binding.tvInfo");
        this.info = tvInfo;

        View vSelector = binding.selectorView;
        Intrinsics.checkNotNullExpressionValue(vSelector, "binding.vSelector");
        // These casts throw ClassCastException if the binding holds a view of another type; a null
        // value passes the cast and is then caught by the null check that follows.
        ConstraintLayout layRight = (ConstraintLayout) binding.rightLayout;
        Intrinsics.checkNotNullExpressionValue(layRight, "binding.layRight");
        this.itemLayout = layRight;
        TextView tvTrimInfo = (TextView) binding.trimInfoText;
        Intrinsics.checkNotNullExpressionValue(tvTrimInfo, "binding.tvTrimInfo");
        this.trimInfo = tvTrimInfo;
        MaterialButton btnSelectionNumber = (MaterialButton) binding.selectionButton;
        Intrinsics.checkNotNullExpressionValue(btnSelectionNumber, "binding.btnSelectionNumber");
        this.selectionButton = btnSelectionNumber;
        ImageView ivMarkersIcon = (ImageView) binding.markersIcon;
        Intrinsics.checkNotNullExpressionValue(ivMarkersIcon, "binding.ivMarkersIcon");
        this.markersIcon = ivMarkersIcon;
        ImageView ivNotesIcon = (ImageView) binding.notesIcon;
        Intrinsics.checkNotNullExpressionValue(ivNotesIcon, "binding.ivNotesIcon");
        this.notesIcon = ivNotesIcon;
        ImageView ivSelectedIcon = (ImageView) binding.selectedIcon;
        Intrinsics.checkNotNullExpressionValue(ivSelectedIcon, "binding.ivSelectedIcon");
        this.selectedIcon = ivSelectedIcon;
        ImageView ivMediaTypeIcon = (ImageView) binding.mediaTypeIcon;
        Intrinsics.checkNotNullExpressionValue(ivMediaTypeIcon, "binding.ivMediaTypeIcon");
        this.mediaTypeIcon = ivMediaTypeIcon;
        ImageView ivCachedIcon = (ImageView) binding.cachedIcon;
        Intrinsics.checkNotNullExpressionValue(ivCachedIcon, "binding.ivCachedIcon");
        this.cachedIcon = ivCachedIcon;
        ClipDurationView vTimelinePart = (ClipDurationView) binding.timelineView;
        Intrinsics.checkNotNullExpressionValue(vTimelinePart, "binding.vTimelinePart");
        this.timelinePart = vTimelinePart;
        // In this binding the thumbnail comes from thumbIcon.
        ImageView ivThumb = (ImageView) binding.thumbIcon;
        Intrinsics.checkNotNullExpressionValue(ivThumb, "binding.ivThumb");
        this.thumb = ivThumb;

        // freeText is read without a cast, like the root, title and info views.
        TextView tvFree = binding.freeText;
        Intrinsics.checkNotNullExpressionValue(tvFree, "binding.tvFree");
        this.freeLabel = tvFree;
    }

    /**
     * Getters only return fields set in the constructor, so each one always returns the same view
     * and creates nothing.
     */
    @Override public final ImageView getMarkerIcon() {
        return markersIcon;
    }
    @Override public final TextView getInfoView() {
        return info;
    }
    @Override public final ImageView getThumbnailView() {
        return thumb;
    }
    @Override public final ConstraintLayout getItemLayout() {
        return itemLayout;
    }
    @Override public final TextView getTitleView() {
        return title;
    }
    @Override public final MaterialButton getSelectionButton() {
        return selectionButton;
    }
    @Override public final ClipDurationView getClipDurationView() {
        return timelinePart;
    }
    /**
     * The trim info text serves as the duration view.
     */
    @Override public final TextView getDurationView() {
        return trimInfo;
    }
    @Override public final View getSelectionView() {
        return root;
    }
    @Override public final ImageView getCheckmarkIcon() {
        return selectedIcon;
    }
    @Override public final ImageView getNotesIndicator() {
        return notesIcon;
    }
    @Override public final ImageView getCachedIcon() {
        return cachedIcon;
    }
    @Override public final ImageView getTypeIcon() {
        return mediaTypeIcon;
    }
    @Override public final TextView getFreeBadge() {
        return freeLabel;
    }
    @Override public final GalleryMediaType getDisplayMode() {
        return mediaType;
    }
}
