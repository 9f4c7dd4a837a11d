package app.colortag;

import android.view.View;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;

/**
 * The index picks the tag: 0 White, 1 Purple, 2 Blue, 3 Green, 4 Yellow, 5 Orange, and any other
 * value Red. These numbers must match the ones ColorTagPanel passes in its constructor, where 0
 * goes to the grey view, so grey selects White.
 */
public final class ColorTagClickListener implements View.OnClickListener {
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
                r_2.m(color_panel, "this$0");
                color_panel.selectColor(ColorTag.White.INSTANCE);
                return;
            case 1:
                r_2.m(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Purple.INSTANCE);
                return;
            case 2:
                r_2.m(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Blue.INSTANCE);
                return;
            case 3:
                r_2.m(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Green.INSTANCE);
                return;
            case 4:
                r_2.m(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Yellow.INSTANCE);
                return;
            case 5:
                r_2.m(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Orange.INSTANCE);
                return;
            default:
                r_2.m(color_panel, "this$0");
                color_panel.selectColor(ColorTag.Red.INSTANCE);
                return;
        }
    }
}
