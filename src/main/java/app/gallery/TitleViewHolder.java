/*
 * Holder whose item view is the first text of a text pair; bindTitle writes the title into the
 * second text and paints the first text with a solid color.
 */
package app.gallery;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.TextPairBinding;
import androidx.core.content.ContextCompat;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public TitleViewHolder(TextPairBinding binding2) {
        super(binding2.firstText);
        this.binding = binding2;
    }

    public final void bindTitle(String str) {
        // A null title is rejected before any view changes.
        Intrinsics.checkNotNullParameter(str, "title");
        TextPairBinding textPairBinding = this.binding;
        textPairBinding.secondText.setText(str);
        // A new ColorDrawable is built on each bind, with its color resolved through the first
        // text's context.
        textPairBinding.firstText.setBackground(new ColorDrawable(ContextCompat.getColor(textPairBinding.firstText.getContext(), R.color.piano_black)));
    }
}
