/*
 * Adapts a list-row binding to the ValsaraViewHolder contract. The constructor takes each needed
 * view from GalleryItemBinding, checks that it is not null and stores it in a final field, and the
 * overridden getters hand those fields back. Because each field is set once, every getter returns
 * the same view for the holder's whole life. The row's root acts as the selection view, while the
 * right-hand layout acts as the item layout.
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

import app.ui.binding.GalleryItemBinding;

/**
 * Gallery row holder for the list layout. It exposes the binding's views through the
 * ValsaraViewHolder getters, and getDisplayMode always returns List.
 */
public final class ListMediaViewHolder extends ValsaraViewHolder {

    /**
     * The full row; getSelectionView returns this rather than a child view.
     */
    public final ConstraintLayout root;
    /**
     * The binding's rightLayout, returned by getItemLayout.
     */
    public final ConstraintLayout itemLayout;

    public final TextView title;
    public final TextView info;
    /**
     * Returned by getDurationView.
     */
    public final TextView trimInfo;
    public final TextView freeLabel;

    public final ImageView thumb;
    public final ImageView notesIcon;
    public final ImageView markersIcon;
    public final ImageView cachedIcon;
    /**
     * Returned by getCheckmarkIcon.
     */
    public final ImageView selectedIcon;
    public final ImageView mediaTypeIcon;

    public final MaterialButton selectionButton;

    public final ClipDurationView timelinePart;

    /**
     * Fixed at List for every instance and reported by getDisplayMode.
     */
    public final GalleryMediaType mediaType = GalleryMediaType.List;

    public ListMediaViewHolder(GalleryAdapter adapter, GalleryItemBinding binding) {
        // The super call receives the same root view that is stored in the root field.
        super(adapter, binding.root);
        ConstraintLayout root = binding.root;
        // Each check throws when a view is null and names the quoted expression in the message, so
        // a binding that lacks a view fails at construction and not in a later getter.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.root = root;

        // Each step reads one view, checks it and stores it; the fields are independent, so the
        // order of the steps does not change the result.
        TextView tvListTitle = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvListTitle, "binding.tvListTitle");
        this.title = tvListTitle;
        TextView tvListInfo = binding.infoText;
        Intrinsics.checkNotNullExpressionValue(tvListInfo, "binding.tvListInfo");
        this.info = tvListInfo;
        View vListSelector = binding.selectorView;
        Intrinsics.checkNotNullExpressionValue(vListSelector, "binding.vListSelector");
        ConstraintLayout layListRight = binding.rightLayout;
        Intrinsics.checkNotNullExpressionValue(layListRight, "binding.layListRight");
        this.itemLayout = layListRight;
        TextView tvListTrimInfo = binding.trimInfoText;
        Intrinsics.checkNotNullExpressionValue(tvListTrimInfo, "binding.tvListTrimInfo");
        this.trimInfo = tvListTrimInfo;
        MaterialButton btnListSelectionNumber = binding.selectionButton;
        Intrinsics.checkNotNullExpressionValue(btnListSelectionNumber, "binding.btnListSelectionNumber");
        this.selectionButton = btnListSelectionNumber;
        ImageView ivListMarkersIcon = binding.markersIcon;
        Intrinsics.checkNotNullExpressionValue(ivListMarkersIcon, "binding.ivListMarkersIcon");
        this.markersIcon = ivListMarkersIcon;
        ImageView ivListNotesIcon = binding.notesIcon;
        Intrinsics.checkNotNullExpressionValue(ivListNotesIcon, "binding.ivListNotesIcon");
        this.notesIcon = ivListNotesIcon;
        ImageView ivListSelectedIcon = binding.selectedIcon;
        Intrinsics.checkNotNullExpressionValue(ivListSelectedIcon, "binding.ivListSelectedIcon");
        this.selectedIcon = ivListSelectedIcon;
        ImageView ivListMediaTypeIcon = binding.mediaTypeIcon;
        Intrinsics.checkNotNullExpressionValue(ivListMediaTypeIcon, "binding.ivListMediaTypeIcon");
        this.mediaTypeIcon = ivListMediaTypeIcon;
        ImageView ivListCachedIcon = binding.cachedIcon;
        Intrinsics.checkNotNullExpressionValue(ivListCachedIcon, "binding.ivListCachedIcon");
        this.cachedIcon = ivListCachedIcon;
        ClipDurationView vListTimelinePart = binding.timelineView;
        Intrinsics.checkNotNullExpressionValue(vListTimelinePart, "binding.vListTimelinePart");
        this.timelinePart = vListTimelinePart;
        ImageView ivListThumb = binding.thumb;
        Intrinsics.checkNotNullExpressionValue(ivListThumb, "binding.ivListThumb");
        this.thumb = ivListThumb;
        TextView tvFree = binding.freeText;
        Intrinsics.checkNotNullExpressionValue(tvFree, "binding.tvFree");
        this.freeLabel = tvFree;
    }

    /**
     * Getters only return stored fields; none of them checks state or creates views, so they are
     * cheap to call on every bind.
     */
    @Override public final ImageView getMarkerIcon() {
        return markersIcon;
    }
    @Override public final TextView getInfoView() {
        return info;
    }
    @Override public final ConstraintLayout getItemLayout() {
        return itemLayout;
    }
    @Override public final ImageView getThumbnailView() {
        return thumb;
    }
    @Override public final ClipDurationView getClipDurationView() {
        return timelinePart;
    }
    @Override public final TextView getTitleView() {
        return title;
    }
    /**
     * The trim info text, not a separate label, serves as the duration view.
     */
    @Override public final TextView getDurationView() {
        return trimInfo;
    }
    @Override public final MaterialButton getSelectionButton() {
        return selectionButton;
    }
    @Override public final ImageView getNotesIndicator() {
        return notesIcon;
    }
    @Override public final ImageView getCheckmarkIcon() {
        return selectedIcon;
    }
    @Override public final ImageView getTypeIcon() {
        return mediaTypeIcon;
    }
    @Override public final ImageView getCachedIcon() {
        return cachedIcon;
    }
    @Override public final TextView getFreeBadge() {
        return freeLabel;
    }
    /**
     * ThumbnailMediaViewHolder returns Thumbnails here, so code holding the base type can tell the
     * two layouts apart.
     */
    @Override public final GalleryMediaType getDisplayMode() {
        return mediaType;
    }
    /**
     * The root is both the holder's item view and its selection view.
     */
    @Override public final View getSelectionView() {
        return root;
    }
}
