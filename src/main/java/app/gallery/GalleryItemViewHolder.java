package app.gallery;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ExpandableBinding;
import app.ui.binding.GroupViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;

/**
 * Gallery item holder built from either a thumbnail-grid binding or a list binding; mediaType
 * records which one.
 */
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

    public GalleryItemViewHolder(GalleryAdapter galleryAdapter, GroupViewBinding groupViewBinding) {
        super(galleryAdapter, groupViewBinding.asConstraintLayout());
        ConstraintLayout constraintLayout = groupViewBinding.asConstraintLayout();
        com.google.gson.internal.r_2.l(constraintLayout, "binding.root");
        TextView textView = (TextView) groupViewBinding.fourthView;
        com.google.gson.internal.r_2.l(textView, "binding.tvName");
        this.nameView = textView;
        ImageView imageView = (ImageView) groupViewBinding.secondView;
        com.google.gson.internal.r_2.l(imageView, "binding.thumb");
        this.thumbnailView = imageView;
        // Only null-checked; the selector view is not kept in a field.
        com.google.gson.internal.r_2.l(groupViewBinding.fifthView, "binding.vSelector");
        ConstraintLayout constraintLayout2 = groupViewBinding.asConstraintLayout();
        com.google.gson.internal.r_2.l(constraintLayout2, "binding.root");
        this.rootLayout = constraintLayout2;
        MaterialButton materialButton = (MaterialButton) groupViewBinding.firstView;
        com.google.gson.internal.r_2.l(materialButton, "binding.btnSelectionNumber");
        this.selectionButton = materialButton;
        // The grid constructor sets Thumbnails, the list constructor sets List, and title
        // rendering reads this value.
        this.mediaType = GalleryMediaType.Thumbnails;
        this.thumbnail = imageView;
        this.selectionNumberButton = materialButton;
        this.selectorView = groupViewBinding.fifthView;
        this.galleryMediaType = GalleryMediaType.Thumbnails;
    }

    public GalleryItemViewHolder(GalleryAdapter galleryAdapter, ExpandableBinding expandableBinding) {
        super(galleryAdapter, expandableBinding.asConstraintLayout());
        ConstraintLayout constraintLayout = expandableBinding.asConstraintLayout();
        com.google.gson.internal.r_2.l(constraintLayout, "binding.root");
        TextView textView = (TextView) expandableBinding.contentView;
        com.google.gson.internal.r_2.l(textView, "binding.tvName");
        this.nameView = textView;
        ImageView imageView = (ImageView) expandableBinding.valueView;
        com.google.gson.internal.r_2.l(imageView, "binding.thumb");
        this.thumbnailView = imageView;
        com.google.gson.internal.r_2.l(expandableBinding.expandView, "binding.vListSelector");
        ConstraintLayout constraintLayout2 = expandableBinding.asConstraintLayout();
        com.google.gson.internal.r_2.l(constraintLayout2, "binding.root");
        this.rootLayout = constraintLayout2;
        MaterialButton materialButton = (MaterialButton) expandableBinding.frameRoot;
        com.google.gson.internal.r_2.l(materialButton, "binding.btnListSelectionNumber");
        this.selectionButton = materialButton;
        this.mediaType = GalleryMediaType.List;
        this.thumbnail = imageView;
        this.selectionNumberButton = materialButton;
        this.selectorView = expandableBinding.expandView;
        this.galleryMediaType = GalleryMediaType.List;
    }
}
