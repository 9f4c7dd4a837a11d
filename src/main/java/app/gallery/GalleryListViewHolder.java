/*
 * List-layout media row. The constructor pulls each view it needs out of a GalleryItemBinding,
 * null-checks it and stores it in a final field. The overridden getters hand those views to code
 * written against BaseMediaViewHolder, and getViewType always reports GalleryMediaType.List, so
 * that code can tell this layout from others. No field changes after construction, so a holder
 * always points at the same views.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.GalleryItemBinding;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;
import com.pelnodor.luma.ui.custom.ClipDurationView;

public final class GalleryListViewHolder extends BaseMediaViewHolder {
    public final ClipDurationView timelinePart;
    public final ImageView mediaTypeIcon;
    public final TextView trimInfo;
    public final ConstraintLayout rightLayout;
    public final ImageView cachedIcon;
    public final TextView title;
    public final TextView info;
    public final ImageView thumb;
    public final ConstraintLayout root;
    public final ImageView selectedIcon;
    /**
     * Set to GalleryMediaType.List in the constructor; it is the only value getViewType can
     * return.
     */
    public final GalleryMediaType mediaType;
    public final TextView freeLabel;
    public final ImageView markersIcon;
    public final ImageView notesIcon;
    public final MaterialButton selectionButton;

    public GalleryListViewHolder(GalleryAdapter galleryAdapter, GalleryItemBinding galleryItemBinding) {
        // The base class receives the adapter and the same root view before any field here is set.
        super(galleryAdapter, galleryItemBinding.root);
        ConstraintLayout root = galleryItemBinding.root;
        // Each checkNotNullExpressionValue throws a NullPointerException naming the quoted binding
        // path when the view is null, so a layout that lacks a view fails as soon as the holder is
        // created.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.root = root;
        TextView textView = galleryItemBinding.titleText;
        // If this check fails, the quoted string appears in the error, not the field name.
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvListTitle");
        this.title = textView;
        TextView textView2 = galleryItemBinding.infoText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvListInfo");
        this.info = textView2;
        TextView textView3 = galleryItemBinding.trimInfoText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvListTrimInfo");
        this.trimInfo = textView3;
        View view = galleryItemBinding.selectorView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.vListSelector");
        ConstraintLayout constraintLayout = galleryItemBinding.rightLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layListRight");
        this.rightLayout = constraintLayout;
        MaterialButton materialButton = galleryItemBinding.selectionButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.btnListSelectionNumber");
        this.selectionButton = materialButton;
        ImageView imageView = galleryItemBinding.markersIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivListMarkersIcon");
        this.markersIcon = imageView;
        ImageView imageView2 = galleryItemBinding.notesIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivListNotesIcon");
        this.notesIcon = imageView2;
        ImageView imageView3 = galleryItemBinding.selectedIcon;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivListSelectedIcon");
        this.selectedIcon = imageView3;
        ImageView imageView4 = galleryItemBinding.mediaTypeIcon;
        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivListMediaTypeIcon");
        this.mediaTypeIcon = imageView4;
        ImageView imageView5 = galleryItemBinding.cachedIcon;
        Intrinsics.checkNotNullExpressionValue(imageView5, "binding.ivListCachedIcon");
        this.cachedIcon = imageView5;
        ClipDurationView clipDurationView = galleryItemBinding.timelineView;
        Intrinsics.checkNotNullExpressionValue(clipDurationView, "binding.vListTimelinePart");
        this.timelinePart = clipDurationView;
        ImageView imageView6 = galleryItemBinding.thumb;
        Intrinsics.checkNotNullExpressionValue(imageView6, "binding.ivListThumb");
        this.thumb = imageView6;
        TextView textView4 = galleryItemBinding.freeText;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvFree");
        this.freeLabel = textView4;
        this.mediaType = GalleryMediaType.List;
    }

    /**
     * Each getter below returns its stored view with no extra work and overrides
     * BaseMediaViewHolder's accessor.
     */
    @Override
    public final ImageView getMediaTypeIcon() {
        return this.mediaTypeIcon;
    }

    @Override
    public final ImageView getNotesIcon() {
        return this.notesIcon;
    }

    @Override
    public final ConstraintLayout getRightLayout() {
        return this.rightLayout;
    }

    /**
     * Returns the ConstraintLayout root as a plain View, read from the same binding field that was
     * passed to the base constructor.
     */
    @Override
    public final View getRootView() {
        return this.root;
    }

    @Override
    public final ImageView getSelectedIcon() {
        return this.selectedIcon;
    }

    @Override
    public final MaterialButton getSelectionButton() {
        return this.selectionButton;
    }

    @Override
    public final ImageView getThumbnailView() {
        return this.thumb;
    }

    /**
     * The clip duration view is stored in the field timelinePart and comes from the binding's
     * timelineView.
     */
    @Override
    public final ClipDurationView getClipDurationView() {
        return this.timelinePart;
    }

    @Override
    public final TextView getTitleView() {
        return this.title;
    }

    @Override
    public final TextView getTrimInfoView() {
        return this.trimInfo;
    }

    @Override
    public final ImageView getCachedIcon() {
        return this.cachedIcon;
    }

    /**
     * Returns the text view the constructor took from binding.freeText.
     */
    @Override
    public final TextView getFreeView() {
        return this.freeLabel;
    }

    /**
     * Lets shared code branch on the layout without an instanceof check; this holder answers List.
     */
    @Override
    public final GalleryMediaType getViewType() {
        return this.mediaType;
    }

    @Override
    public final TextView getInfoView() {
        return this.info;
    }

    @Override
    public final ImageView getMarkersIcon() {
        return this.markersIcon;
    }
}
