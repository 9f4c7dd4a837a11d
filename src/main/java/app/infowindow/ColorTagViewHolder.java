/*
 * Pairs an ImageGridBinding with the ordered list of selectable tags; the binding's root must be a
 * ConstraintLayout for the cast to succeed.
 */
package app.infowindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageGridBinding;

import com.pelnodor.luma.domain.entity.project.color.ColorTag;

import java.util.List;

public final class ColorTagViewHolder extends RecyclerView.ViewHolder {
    public final ImageGridBinding binding;
    public final List colorTags;

    public ColorTagViewHolder(ImageGridBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;

        // Seven tags, White at 0 through Red at 6, in the same index order ColorTagClickListener
        // uses.
        this.colorTags = kotlin.collections.ArraysKt.asList(new ColorTag[]{ColorTag.White.INSTANCE, ColorTag.Purple.INSTANCE, ColorTag.Blue.INSTANCE,
                ColorTag.Green.INSTANCE, ColorTag.Yellow.INSTANCE, ColorTag.Orange.INSTANCE, ColorTag.Red.INSTANCE});
    }
}
