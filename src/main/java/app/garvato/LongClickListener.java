/*
 * Answers long clicks by variant alone, without touching the clicked view: variant 0 consumes
 * them, and any other value, negatives included, lets them pass.
 */
package app.garvato;

import android.view.View;

import app.audio.effects.AudioFilterViewHolder2;
import app.filter.adjust.FilterItemViewHolder;
import app.sylevan.VeldaDexViewHolder;
import app.title.TitleAssetViewHolder;

public final class LongClickListener implements View.OnLongClickListener {
    public final int variant;

    public LongClickListener(int i) {
        this.variant = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.variant) {
            case 0:
                {
                    int i = GarvaToFragment.defaultMode;
                    // True consumes the long press, so Android does not also fire a click when the
                    // finger lifts.
                    return true;
                }
            case 1:
                {
                    int viewType = AudioFilterViewHolder2.viewType;
                    // False leaves the long press unconsumed, so a normal click can still follow
                    // on release.
                    return false;
                }
            case 2:
                {
                    int viewType = VeldaDexViewHolder.DEFAULT_VIEW_TYPE;
                    return false;
                }
            case 3:
                {
                    int viewType = TitleAssetViewHolder.DEFAULT_INDEX;
                    return false;
                }
            default:
                {
                    int viewType = FilterItemViewHolder.ITEM_VIEW_TYPE;
                    return false;
                }
        }
    }
}
