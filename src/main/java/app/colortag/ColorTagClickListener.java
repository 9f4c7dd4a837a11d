/*
 * Turns a click on one of the color panel's swatches into a color tag choice. Each listener holds
 * a fixed index and the panel it belongs to, and on click passes the matching ColorTag to that
 * panel's selectColor.
 */
package app.colortag;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;

public final class ColorTagClickListener implements View.OnClickListener {
    /**
     * Index of the swatch, in the panel's list order: 0 White, 1 Purple, 2 Blue, 3 Green, 4
     * Yellow, 5 Orange, and 6 Red.
     */
    public final int index;
    public final ColorTagPanel panel;

    public ColorTagClickListener(ColorTagPanel panel, int i) {
        this.index = i;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        int indx = this.index;
        ColorTagPanel color_panel = this.panel;
        switch (indx) {
            case 0:
                Intrinsics.checkNotNullParameter(color_panel, "this$0");
                color_panel.selectColor(ColorTag.White.INSTANCE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Purple.INSTANCE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Blue.INSTANCE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Green.INSTANCE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Yellow.INSTANCE);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Orange.INSTANCE);
                return;
            // Index 6, and any index not listed above, selects Red.
            default:
                Intrinsics.checkNotNullParameter(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Red.INSTANCE);
                return;
        }
    }
}
