/*
 * Turns a click into a ColorTag choice: the index fixed at construction selects a tag, which is
 * passed to the stored callback. Indices 0 to 5 give White, Purple, Blue, Green, Yellow and
 * Orange, which match the positions in ColorTagViewHolder's list, so a list position can serve
 * directly as the index.
 */
package app.infowindow;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import kotlin.jvm.functions.Function1;

public final class ColorTagClickListener implements View.OnClickListener {
    public final int colorIndex;
    public final Function1 onColorTagChanged;

    public ColorTagClickListener(int colorIndex, Function1 onColorSelected) {
        this.colorIndex = colorIndex;
        this.onColorTagChanged = onColorSelected;
    }

    @Override
    public final void onClick(View view) {
        switch (this.colorIndex) {
            case 0 -> {
                // The null check runs at click time, so a null callback gets through construction
                // and throws only when the view is clicked.
                Intrinsics.checkNotNullParameter(this.onColorTagChanged, "$onColorTagChanged");
                this.onColorTagChanged.invoke(ColorTag.White.INSTANCE);
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(this.onColorTagChanged, "$onColorTagChanged");
                this.onColorTagChanged.invoke(ColorTag.Purple.INSTANCE);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(this.onColorTagChanged, "$onColorTagChanged");
                this.onColorTagChanged.invoke(ColorTag.Blue.INSTANCE);
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(this.onColorTagChanged, "$onColorTagChanged");
                this.onColorTagChanged.invoke(ColorTag.Green.INSTANCE);
            }
            case 4 -> {
                Intrinsics.checkNotNullParameter(this.onColorTagChanged, "$onColorTagChanged");
                this.onColorTagChanged.invoke(ColorTag.Yellow.INSTANCE);
            }
            case 5 -> {
                Intrinsics.checkNotNullParameter(this.onColorTagChanged, "$onColorTagChanged");
                this.onColorTagChanged.invoke(ColorTag.Orange.INSTANCE);
            }
            // Every other index yields Red: 6, but also negatives and values past 6.
            default -> {
                Intrinsics.checkNotNullParameter(this.onColorTagChanged, "$onColorTagChanged");
                this.onColorTagChanged.invoke(ColorTag.Red.INSTANCE);
            }
        }
    }
}
