/*
 * View holder for a gallery media row. It keeps the binding's label, icon and root views as
 * nameView, thumbnail and rootLayout, and passes the root with the adapter to
 * TransitionEffectViewHolder. The two constructors differ only in the message text given to the
 * divider check.
 */
package app.gallery;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;

public final class MediaItemViewHolder extends TransitionEffectViewHolder {
    public final TextView nameView;
    public final ImageView thumbnail;
    public final ConstraintLayout rootLayout;

    public MediaItemViewHolder(GalleryAdapter galleryAdapter, ContentBinding binding) {
        super(galleryAdapter, binding.root);
        ConstraintLayout root = binding.root;
        // binding.root is passed to the superclass before this check runs.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        TextView tvName = binding.label;
        // The message names binding.tvName while the field read is label; the message only shapes
        // the text of the NullPointerException thrown for a null view.
        Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
        nameView = tvName;
        ImageView thumb = binding.icon;
        Intrinsics.checkNotNullExpressionValue(thumb, "binding.thumb");
        thumbnail = thumb;
        // divider is checked for null but kept in no field.
        Intrinsics.checkNotNullExpressionValue(binding.divider, "binding.vListSelector");
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        rootLayout = root;
        GalleryMediaType type = GalleryMediaType.Thumbnails;
    }

    public MediaItemViewHolder(GalleryAdapter galleryAdapter, ContentBinding binding, int variant) {
        super(galleryAdapter, binding.root);
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        TextView tvName = binding.label;
        Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
        nameView = tvName;
        ImageView thumb = binding.icon;
        Intrinsics.checkNotNullExpressionValue(thumb, "binding.thumb");
        thumbnail = thumb;
        Intrinsics.checkNotNullExpressionValue(binding.divider, "binding.vSelector");
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        rootLayout = root;
        GalleryMediaType type = GalleryMediaType.Thumbnails;
    }
}
