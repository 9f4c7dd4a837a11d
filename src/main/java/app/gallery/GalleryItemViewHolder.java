/*
 * Wraps one gallery cell for GalleryItemBinder in either of two layouts: the GroupViewBinding
 * constructor builds the thumbnail-grid variant and the ExpandableBinding constructor builds the
 * list variant. Each constructor pulls the name text, thumbnail image, selector view and
 * selection-number button out of its binding by casting, checks that each is non-null, and records
 * a GalleryMediaType. Later code, such as TitleThumbnailCoroutine, reads that type to choose how
 * to draw. All fields are final and set once.
 */
package app.gallery;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ExpandableBinding;
import app.ui.binding.GroupViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryItemViewHolder extends GalleryItemBinder {
    public final TextView nameView;
    public final ImageView thumbnailView;
    public final ConstraintLayout rootLayout;
    public final MaterialButton selectionButton;
    public final GalleryMediaType mediaType;
    // The same views and type under the names GalleryItemBinder reads them by.
    public final ImageView thumbnail;
    public final MaterialButton selectionNumberButton;
    public final View selectorView;
    public final GalleryMediaType galleryMediaType;

    /**
     * In the grid layout, fourthView is the name, secondView the thumbnail, fifthView the selector
     * and firstView the selection-number button; a null view fails right here with a message
     * naming the binding field.
     */
    public GalleryItemViewHolder(GalleryAdapter galleryAdapter, GroupViewBinding groupViewBinding) {
        super(galleryAdapter, groupViewBinding.asConstraintLayout());
        ConstraintLayout constraintLayout = groupViewBinding.asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        TextView textView = (TextView) groupViewBinding.fourthView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        this.nameView = textView;
        ImageView imageView = (ImageView) groupViewBinding.secondView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.thumb");
        this.thumbnailView = imageView;
        // The selector view is only checked here; it is stored further down as selectorView.
        Intrinsics.checkNotNullExpressionValue(groupViewBinding.fifthView, "binding.vSelector");
        ConstraintLayout constraintLayout2 = groupViewBinding.asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
        this.rootLayout = constraintLayout2;
        MaterialButton materialButton = (MaterialButton) groupViewBinding.firstView;
        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.btnSelectionNumber");
        this.selectionButton = materialButton;
        // Thumbnails marks the grid variant; keep it equal to galleryMediaType below, which
        // carries the same value for GalleryItemBinder.
        this.mediaType = GalleryMediaType.Thumbnails;
        this.thumbnail = imageView;
        this.selectionNumberButton = materialButton;
        this.selectorView = groupViewBinding.fifthView;
        this.galleryMediaType = GalleryMediaType.Thumbnails;
    }

    /**
     * In the list layout, contentView, valueView, expandView and frameRoot fill the same four
     * roles, and the media type is List rather than Thumbnails.
     */
    public GalleryItemViewHolder(GalleryAdapter galleryAdapter, ExpandableBinding expandableBinding) {
        super(galleryAdapter, expandableBinding.asConstraintLayout());
        ConstraintLayout constraintLayout = expandableBinding.asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        TextView textView = (TextView) expandableBinding.contentView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        this.nameView = textView;
        ImageView imageView = (ImageView) expandableBinding.valueView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.thumb");
        this.thumbnailView = imageView;
        Intrinsics.checkNotNullExpressionValue(expandableBinding.expandView, "binding.vListSelector");
        ConstraintLayout constraintLayout2 = expandableBinding.asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
        this.rootLayout = constraintLayout2;
        MaterialButton materialButton = (MaterialButton) expandableBinding.frameRoot;
        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.btnListSelectionNumber");
        this.selectionButton = materialButton;
        this.mediaType = GalleryMediaType.List;
        this.thumbnail = imageView;
        this.selectionNumberButton = materialButton;
        this.selectorView = expandableBinding.expandView;
        this.galleryMediaType = GalleryMediaType.List;
    }
}
