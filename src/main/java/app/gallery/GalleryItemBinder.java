/*
 * Binds a title item into a gallery row. accept casts its argument to TitleModel and hands it to
 * bindTitle, which sets the name, shows a cached thumbnail or starts a load, sets the selection
 * number, the selected and activated states, and a touch listener. reset clears the thumbnail's
 * Glide request through the adapter's RequestManager. Both methods cast this to
 * GalleryItemViewHolder, so each concrete subclass must be one, or a ClassCastException follows.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import ui.click.BaseViewHolder;
import com.bumptech.glide.RequestManager;

public abstract class GalleryItemBinder extends BaseViewHolder {
    /** The companion value GalleryItemTouchListener reads (into a local it does not use); its value is not in the code. */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Shared adapter whose thumbnailCache, scope, requestManager and highlightedUniqueId every
     * bind and reset read.
     */
    public final GalleryAdapter adapter;

    public GalleryItemBinder(GalleryAdapter galleryAdapter, ConstraintLayout constraintLayout) {
        super(constraintLayout);
        this.adapter = galleryAdapter;
    }

    @Override
    public final void accept(Object o) {
        bindTitle((TitleModel) o);
    }

    @Override
    public final void reset() {
        RequestManager requestManager = adapter.requestManager;
        GalleryItemViewHolder holder = (GalleryItemViewHolder) this;
        // Clearing the old request before the row is reused stops an earlier load from landing in
        // a row that now shows another item.
        requestManager.clear(holder.thumbnail);
    }

    public final void bindTitle(TitleModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getId();
        String fileName = item.getFileName();
        GalleryItemViewHolder holder = (GalleryItemViewHolder) this;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        GalleryMediaType galleryMediaType = holder.galleryMediaType;
        Intrinsics.checkNotNullParameter(galleryMediaType, "galleryMediaType");
        // Cache key for the thumbnail bitmap
        String key = id + fileName + galleryMediaType.name();
        String name = item.getName();
        holder.nameView.setText(name);
        ImageView itemImage = holder.thumbnail;
        GalleryAdapter galleryAdapter = this.adapter;
        Bitmap bitmap = (Bitmap) galleryAdapter.thumbnailCache.get(key);
        // On a miss the image is not set here; a ThumbnailLoader built with the view, adapter and
        // key goes to l3.R0 with the adapter's scope.
        if (bitmap == null) {
            ThumbnailLoader loader = new ThumbnailLoader(itemImage, galleryAdapter, key, this, item, null);
            com.google.android.gms.internal.measurement.l3.R0(galleryAdapter.scope, null, null, loader, 3);
        } else {
            itemImage.setImageBitmap(bitmap);
        }
        boolean isShowSelectionNumber = item.isShowSelectionNumber();
        // 0 and 8 are View.VISIBLE and View.GONE.
        int visibility = isShowSelectionNumber ? 0 : 8;
        MaterialButton selectionNumberButton = holder.selectionNumberButton;
        selectionNumberButton.setVisibility(visibility);
        Integer selectionNumber = item.getSelectionNumber();
        // A null number leaves the text as an earlier bind set it.
        if (selectionNumber != null) {
            selectionNumberButton.setText(selectionNumber.toString());
        }
        boolean selected = item.isSelected();
        View view = holder.selectorView;
        view.setSelected(selected);
        int uniqueId = item.getUniqueId();
        Integer num = galleryAdapter.highlightedUniqueId;
        // Only the row whose unique id equals highlightedUniqueId is activated; a null highlight
        // activates none.
        view.setActivated(num != null && uniqueId == num.intValue());
        GalleryItemTouchListener touchListener = new GalleryItemTouchListener(galleryAdapter, this, item, 2);
        // This replaces the previous bind's listener, so the listener holds the item bound last.
        this.itemView.setOnTouchListener(touchListener);
    }
}
