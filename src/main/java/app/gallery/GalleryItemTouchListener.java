/*
 * Records which gallery item a touch landed on, then hands the event to the adapter's selection
 * helper. Each touch overwrites three adapter fields shared by every item: the touched view, the
 * drawable in its thumbnail, and a GalleryModel for the item. kind picks the holder and item types
 * to cast to. onTouch returns whatever selectionHelper.onTouch returns, which decides whether the
 * event is consumed.
 */
package app.gallery;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.TransitionEffect;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import ui.click.BaseViewHolder;

/**
 * One listener class serves four holder kinds: 0 is media, 1 is valsara, 2 is title, and any
 * other value is a transition effect.
 */
public final class GalleryItemTouchListener implements View.OnTouchListener {
    public final int kind;
    public final GalleryAdapter adapter;
    public final BaseViewHolder baseViewHolder;
    /**
     * Item the holder is bound to. Its type must match kind, because onTouch casts it without a
     * check and a mismatch throws ClassCastException.
     */
    public final Object item;

    public GalleryItemTouchListener(GalleryAdapter galleryAdapter, BaseViewHolder baseViewHolder, Object obj, int kind) {
        this.kind = kind;
        this.adapter = galleryAdapter;
        this.baseViewHolder = baseViewHolder;
        this.item = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        GalleryAdapter adapter = this.adapter;
        Object item = this.item;
        BaseViewHolder baseViewHolder = this.baseViewHolder;
        switch (kind) {
            case 0:
                // A null item passes these casts and is then rejected by checkNotNullParameter,
                // which throws an exception naming $item.
                BaseMediaViewHolder holder = (BaseMediaViewHolder) baseViewHolder;
                GalleryModel thumbnail = (GalleryModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Intrinsics.checkNotNullParameter(thumbnail, "$item");
                // These fields are set before delegating, so anything that reads them while the
                // helper handles this event gets this touch's values rather than the previous
                // one's.
                adapter.placeholderView = view;
                adapter.placeholderDrawable = holder.getThumbnailView().getDrawable();
                // Media items are already GalleryModel instances and are stored as they are; the
                // other kinds are wrapped.
                adapter.galleryModel = thumbnail;
                return adapter.selectionHelper.onTouch(view, motionEvent);
            case 1:
                ValsaraViewHolder holder2 = (ValsaraViewHolder) baseViewHolder;
                StoryblocksModel.Valsara valsara = (StoryblocksModel.Valsara) item;
                int defaultIndex = ValsaraViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder2, "this$1");
                Intrinsics.checkNotNullParameter(valsara, "$item");
                adapter.placeholderView = view;
                adapter.placeholderDrawable = holder2.getThumbnailView().getDrawable();
                // Valsara, title and effect items are wrapped in a GalleryModel, so the adapter
                // always holds a GalleryModel.
                adapter.galleryModel = new GalleryModel.Storyblocks(valsara);
                return adapter.selectionHelper.onTouch(view, motionEvent);
            case 2:
                GalleryItemBinder holder3 = (GalleryItemBinder) baseViewHolder;
                TitleModel title = (TitleModel) item;
                int titleDefaultType = GalleryItemBinder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder3, "this$1");
                Intrinsics.checkNotNullParameter(title, "$item");
                adapter.placeholderView = view;
                adapter.placeholderDrawable = ((GalleryItemViewHolder) holder3).thumbnailView.getDrawable();
                adapter.galleryModel = new GalleryModel.Title.Model(title);
                return adapter.selectionHelper.onTouch(view, motionEvent);
            default:
                TransitionEffectViewHolder holder4 = (TransitionEffectViewHolder) baseViewHolder;
                TransitionEffect effect = (TransitionEffect) item;
                int effectDefaultType = TransitionEffectViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder4, "this$1");
                Intrinsics.checkNotNullParameter(effect, "$item");
                adapter.placeholderView = view;
                adapter.placeholderDrawable = ((MediaItemViewHolder) holder4).thumbnail.getDrawable();
                // Any kind other than 0, 1 or 2 reaches this branch, so an unlisted kind is
                // treated as a transition effect and cast accordingly.
                adapter.galleryModel = new GalleryModel.Transition.Effect(effect);
                return adapter.selectionHelper.onTouch(view, motionEvent);
        }
    }
}
