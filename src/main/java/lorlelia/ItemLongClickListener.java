/*
 * One long-click listener shared by several lists, where kind decides how owner, holder and item
 * are cast and what the click does. Kind 0 starts a drag of an edit source item that carries a
 * DragState for EditSourceDragListener. Kinds 1, 2 and 3, and any other value, pass the item's
 * root view, id and name to the adapter's three-argument callback when one is set. The stored
 * objects must have the types the chosen kind casts them to, or the click throws
 * ClassCastException.
 */
package lorlelia;

import android.content.ClipData;
import android.view.View;
import android.widget.RelativeLayout;

import app.audio.effects.AudioFilterAdapter;
import app.audio.effects.AudioFilterViewHolder2;
import app.audio.effects2.AudioFilterThumbModel;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import app.videofilter2.FilterItem;
import app.filter.adjust.FilterItemViewHolder;
import app.filter.adjust.FilterListAdapter;
import app.sylevan.VeldaDexAdapter;
import app.sylevan.VeldaDexViewHolder;
import app.model.transform.VeldaDexThumbModel;

import kotlin.jvm.functions.Function3;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final Object owner;
    public final Object holder;
    public final Object item;

    /**
     * Arguments map in order to owner, holder, item and kind; nothing is checked here, so a
     * mismatch only shows when the click fires.
     */
    public ItemLongClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.holder = obj2;
        this.item = obj3;
    }

    @Override
    public final boolean onLongClick(View view) {
        Function3 angleRadiusCenterListener;
        switch (this.kind) {
            case 0:
                // In this kind owner is the view holder and holder is the adapter, the reverse of
                // every other kind.
                EditSourceViewHolder viewHolder = (EditSourceViewHolder)this.owner;
                LorleLiaAdapter adapter = (LorleLiaAdapter)this.holder;
                EditSourceItem item = (EditSourceItem)this.item;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The position is captured at the time of the press, and the item must be a
                // SourceItem. Flags 0 keeps the drag within this app, and the drop side reads the
                // DragState local state rather than the clip data. The result of startDragAndDrop
                // is returned, so a drag that fails to start leaves the long click unconsumed.
                return view.startDragAndDrop(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(viewHolder.getAbsoluteAdapterPosition(), (EditSourceItem.SourceItem) item, adapter), 0);
            case 1:
                AudioFilterAdapter audioAdapter = (AudioFilterAdapter)this.owner;
                AudioFilterViewHolder2 audioHolder = (AudioFilterViewHolder2)this.holder;
                AudioFilterThumbModel item2 = (AudioFilterThumbModel)this.item;
                int audioViewType = AudioFilterViewHolder2.viewType;
                Intrinsics.checkNotNullParameter(audioAdapter, "this$0");
                Intrinsics.checkNotNullParameter(audioHolder, "this$1");
                Intrinsics.checkNotNullParameter(item2, "$item");
                // The filter is cast to AudioFilter.UserFilter before its id and name are passed.
                // With no callback set, the click is still consumed.
                angleRadiusCenterListener = audioAdapter.onItemLongClick;
                if (angleRadiusCenterListener != null) {
                    RelativeLayout audioRoot = audioHolder.binding.audioItemRoot;
                    Intrinsics.checkNotNullExpressionValue(audioRoot, "binding.audioItemRoot");
                    AudioFilter.UserFilter userFilter = (AudioFilter.UserFilter) item2.audioFilter;
                    angleRadiusCenterListener.invoke(audioRoot, userFilter.getId(), userFilter.getName());
                }
                return true;
            case 2:
                VeldaDexAdapter veldaDexAdapter = (VeldaDexAdapter)this.owner;
                VeldaDexViewHolder veldaDexHolder = (VeldaDexViewHolder)this.holder;
                VeldaDexThumbModel data = (VeldaDexThumbModel)this.item;
                int veldaDexViewType = VeldaDexViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(veldaDexAdapter, "this$0");
                Intrinsics.checkNotNullParameter(veldaDexHolder, "this$1");
                Intrinsics.checkNotNullParameter(data, "$data");
                // Same pattern for a VeldaDex user filter, through the adapter's onItemLongPressed
                // callback.
                angleRadiusCenterListener = veldaDexAdapter.onItemLongPressed;
                if (angleRadiusCenterListener != null) {
                    RelativeLayout veldaDexRoot = veldaDexHolder.binding.veldaDexItemRoot;
                    Intrinsics.checkNotNullExpressionValue(veldaDexRoot, "binding.veldaDexItemRoot");
                    VeldaDex.UserFilter userFilter = (VeldaDex.UserFilter) data.veldaDex;
                    angleRadiusCenterListener.invoke(veldaDexRoot, userFilter.getId(), userFilter.getName());
                }
                return true;
            case 3:
                FilterListAdapter filterAdapter = (FilterListAdapter)this.owner;
                FilterItemViewHolder filterHolder = (FilterItemViewHolder)this.holder;
                FilterItem item3 = (FilterItem)this.item;
                int filterViewType = FilterItemViewHolder.ITEM_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(filterHolder, "this$1");
                Intrinsics.checkNotNullParameter(item3, "$item");
                // For video user filters the third argument is the user filter key name.
                Function3 angleRadiusCenterListener2 = filterAdapter.onItemAction;
                if (angleRadiusCenterListener2 != null) {
                    RelativeLayout filterRoot = filterHolder.binding.filterItemRoot;
                    Intrinsics.checkNotNullExpressionValue(filterRoot, "binding.filterItemRoot");
                    VideoFilter.UserFilter userFilter = (VideoFilter.UserFilter) item3.videoFilter;
                    angleRadiusCenterListener2.invoke(filterRoot, userFilter.getId(), userFilter.getUserFilterKeyName());
                }
                return true;
            default:
                // Any kind other than 0 to 3 is handled as a custom LUT type on a
                // FilterListAdapter, sharing the onItemAction callback with kind 3.
                FilterListAdapter lutAdapter = (FilterListAdapter)this.owner;
                FilterItemViewHolder lutHolder = (FilterItemViewHolder)this.holder;
                LutFilterType.Custom type = (LutFilterType.Custom)this.item;
                int lutViewType = FilterItemViewHolder.ITEM_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(lutAdapter, "this$0");
                Intrinsics.checkNotNullParameter(lutHolder, "this$1");
                Intrinsics.checkNotNullParameter(type, "$type");
                Function3 angleRadiusCenterListener3 = lutAdapter.onItemAction;
                if (angleRadiusCenterListener3 != null) {
                    RelativeLayout lutRoot = lutHolder.binding.filterItemRoot;
                    Intrinsics.checkNotNullExpressionValue(lutRoot, "binding.filterItemRoot");
                    angleRadiusCenterListener3.invoke(lutRoot, (int) type.getId(), type.getName());
                }
                return true;
        }
    }
}
