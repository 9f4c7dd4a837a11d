/*
 * Handles long clicks on entries shown by TitlesAdapter. The constructor used decides the mode:
 * parameter order (item, adapter, binding) gives style mode, and (adapter, binding, item) gives
 * title mode. On a long click the listener reads the adapter's pendingAction callback. If one is
 * set, it calls it with the row's root layout and the id and name of the title model or title
 * style behind the item.
 */
package app.title;

import android.view.View;
import android.widget.LinearLayout;

import com.pelnodor.luma.domain.entity.title.TitleModel;
import com.pelnodor.luma.domain.entity.title.TitleStyle;
import app.ui.binding.HeaderBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TitleLongClickListener implements View.OnLongClickListener {
    // 0: long click on a title item, 1: long click on a style item.
    public final int listenerType;
    public final LayerItem item;
    public final TitlesAdapter owner;
    public final HeaderBinding binding;

    /**
     * Style mode: the item must be a TitleStyleItem, or the long click throws ClassCastException.
     */
    public TitleLongClickListener(LayerItem layerItem, TitlesAdapter titlesAdapter, HeaderBinding headerBinding) {
        this.listenerType = 1;
        this.item = layerItem;
        this.owner = titlesAdapter;
        this.binding = headerBinding;
    }

    /**
     * Title mode: the item must be a TitleItem, or the cast on click throws, but only when a
     * callback is set.
     */
    public TitleLongClickListener(TitlesAdapter titlesAdapter, HeaderBinding headerBinding, LayerItem layerItem) {
        this.listenerType = 0;
        this.owner = titlesAdapter;
        this.binding = headerBinding;
        this.item = layerItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.listenerType;
        LayerItem layerItem = this.item;
        HeaderBinding headerBinding = this.binding;
        TitlesAdapter titlesAdapter = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(titlesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(headerBinding, "$this_with");
                Intrinsics.checkNotNullParameter(layerItem, "$item");
                // pendingAction is read at click time, not at construction, so a callback set on
                // the adapter later still takes effect.
                Function3 angleRadiusCenterListener = titlesAdapter.pendingAction;
                if (angleRadiusCenterListener != null) {
                    LinearLayout linearLayout = headerBinding.root;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "root");
                    TitleModel model = ((TitleItem) layerItem).model;
                    angleRadiusCenterListener.invoke(linearLayout, model.getId(), model.getName());
                }
                // Returns true even when no callback is set, so the long click is consumed either
                // way.
                return true;
            default:
                Intrinsics.checkNotNullParameter(layerItem, "$item");
                Intrinsics.checkNotNullParameter(titlesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(headerBinding, "$this_with");
                // The style is read before the callback check, so a wrong item type fails even
                // when no callback is set.
                TitleStyle style = ((TitleStyleItem) layerItem).layer.getStyle();
                Function3 angleRadiusCenterListener2 = titlesAdapter.pendingAction;
                if (angleRadiusCenterListener2 != null) {
                    LinearLayout linearLayout2 = headerBinding.root;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "root");
                    angleRadiusCenterListener2.invoke(linearLayout2, style.getId(), style.getName());
                }
                return true;
        }
    }
}
