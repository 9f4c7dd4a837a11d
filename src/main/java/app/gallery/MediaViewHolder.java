/*
 * Supplies BaseMediaViewHolder with the widgets of one VideoGalleryItemBinding. The constructor
 * copies each binding field into a final field once, and each getter returns that field, so all of
 * the base class's bind logic runs against these views. Because the view type is fixed at
 * Thumbnails, the base class never applies its list-row background colours to this holder.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;
import com.pelnodor.luma.ui.custom.ClipDurationView;

import app.ui.binding.VideoGalleryItemBinding;

/**
 * ViewHolder implementation for a media gallery item shown in the thumbnail layout.
 *
 * <p>This class binds its layout to the {@link BaseMediaViewHolder} base functionality.
 * It handles view mapping and view type declaration for a media item within a RecyclerView.
 *
 * <p>Bound from a {@link VideoGalleryItemBinding}, it exposes views like title, duration, and selection state.
 *
 * @see BaseMediaViewHolder
 * @see GalleryAdapter
 */

public final class MediaViewHolder extends BaseMediaViewHolder {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView infoView;
    public final TextView trimInfoView;
    public final ConstraintLayout rightLayout;
    public final MaterialButton selectionButton;
    public final ImageView markersIcon;
    public final ImageView notesIcon;
    public final ImageView selectedIcon;
    public final ImageView mediaTypeIcon;
    public final ImageView cachedIcon;
    public final ClipDurationView timelinePartView;
    public final ImageView thumbnailView;
    public final TextView freeView;
    /**
     * Fixed at Thumbnails and never reassigned, so getViewType never reports List for this holder.
     */
    public final GalleryMediaType viewType = GalleryMediaType.Thumbnails;

    /**
     * The binding's root is passed to the base constructor and also kept as rootLayout, so
     * getRootView returns that same layout on every call. bindItem needs this when it sets and
     * then reads the selected and activated states.
     */
    public MediaViewHolder(GalleryAdapter adapter, VideoGalleryItemBinding bindingBase) {
        super(adapter, bindingBase.root);

        ConstraintLayout rootView = bindingBase.root;
        rootLayout = rootView;

        TextView titleViewBinding = bindingBase.titleText;
        titleView = titleViewBinding;

        TextView infoViewBinding = bindingBase.infoText;
        infoView = infoViewBinding;

        // From here on the binding fields are cast to concrete widget types, so the item layout
        // must declare matching views under these names. A mismatch fails with ClassCastException
        // when the holder is created, not during binding.
        TextView trimInfoViewBinding = (TextView) bindingBase.trimInfoText;
        trimInfoView = trimInfoViewBinding;

        ConstraintLayout rightLayoutViewBinding = (ConstraintLayout) bindingBase.rightLayout;
        rightLayout = rightLayoutViewBinding;

        MaterialButton selectionButtonViewBinding = (MaterialButton) bindingBase.selectionButton;
        selectionButton = selectionButtonViewBinding;

        ImageView markersImageView = (ImageView) bindingBase.markersIcon;
        markersIcon = markersImageView;

        ImageView notesImageView = (ImageView) bindingBase.notesIcon;
        notesIcon = notesImageView;

        ImageView selectedIconView = (ImageView) bindingBase.selectedIcon;
        selectedIcon = selectedIconView;

        ImageView mediaTypeImageView = (ImageView) bindingBase.mediaTypeIcon;
        mediaTypeIcon = mediaTypeImageView;

        ImageView cachedImageView = (ImageView) bindingBase.cachedIcon;
        cachedIcon = cachedImageView;

        // The binding's timelineView becomes the clip duration bar that bindItem and
        // bindVideoModel fill with clip parts.
        ClipDurationView timelineImageView = (ClipDurationView) bindingBase.timelineView;
        timelinePartView = timelineImageView;

        // thumbIcon is the target of the base class's Glide loads and of the clear in reset.
        ImageView thumbnailIconView = (ImageView) bindingBase.thumbIcon;
        thumbnailView = thumbnailIconView;

        // freeText backs getFreeView, whose view the base bindItem sets to GONE on every bind.
        TextView freeViewBinding = bindingBase.freeText;
        freeView = freeViewBinding;
    }

    @Override
    public final ImageView getThumbnailView() {
        return thumbnailView;
    }

    @Override
    public final TextView getFreeView() {
        return freeView;
    }

    @Override
    public final TextView getInfoView() {
        return infoView;
    }

    @Override
    public final TextView getTitleView() {
        return titleView;
    }

    @Override
    public final TextView getTrimInfoView() {
        return trimInfoView;
    }

    @Override
    public final ClipDurationView getClipDurationView() {
        // The field is named timelinePartView but is returned as the clip duration view; both
        // names refer to the same ClipDurationView.
        return timelinePartView;
    }

    @Override
    public final ImageView getCachedIcon() {
        return cachedIcon;
    }

    @Override
    public final GalleryMediaType getViewType() {
        return viewType;
    }

    @Override
    public final View getRootView() {
        return rootLayout;
    }

    @Override
    public final ConstraintLayout getRightLayout() {
        return rightLayout;
    }

    @Override
    public final MaterialButton getSelectionButton() {
        return selectionButton;
    }

    @Override
    public final ImageView getMediaTypeIcon() {
        return mediaTypeIcon;
    }

    @Override
    public final ImageView getSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public final ImageView getNotesIcon() {
        return notesIcon;
    }

    @Override
    public final ImageView getMarkersIcon() { return markersIcon; }
}
