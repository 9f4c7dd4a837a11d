/*
 * A gallery row holder for TransitionEffect items, which works through the MediaItemViewHolder
 * views it assumes it is. Binding sets the name text and decodes the thumbnail from the app asset
 * at the item's src path. It also attaches a touch listener tied to the adapter, marks the row
 * selected from the item, and marks it activated when the adapter's selectedCount equals the
 * item's unique id. reset clears the thumbnail through the adapter's Glide RequestManager.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnodor.luma.domain.entity.TransitionEffect;
import ui.click.BaseViewHolder;

import java.io.InputStream;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

public abstract class TransitionEffectViewHolder extends BaseViewHolder {
    /** The companion value GalleryItemTouchListener reads (into a local it does not use); its value is not in the code. */
    public static final int DEFAULT_TYPE = 0;

    public static final int ZERO = 0;
    /**
     * The shared adapter that supplies the RequestManager and the selectedCount compared during
     * binding.
     */
    public final GalleryAdapter adapter;

    public TransitionEffectViewHolder(GalleryAdapter adapter, ConstraintLayout constraintLayout) {
        super(constraintLayout);
        this.adapter = adapter;
    }

    @Override
    public final void bind(Object item) {
        // Any item that is not a TransitionEffect fails with a ClassCastException.
        bindEffect((TransitionEffect) item);
    }

    @Override
    public final void reset() {
        RequestManager requestManager = this.adapter.requestManager;
        // This cast works only when the runtime holder is a MediaItemViewHolder. bindEffect relies
        // on the same cast.
        MediaItemViewHolder holder = (MediaItemViewHolder) this;
        requestManager.getClass();
        // Clearing through Glide cancels any pending load for the thumbnail, so a recycled row
        // cannot show an old image.
        requestManager.clear(holder.thumbnail);
    }

    public final void bindEffect(TransitionEffect item) {
        try {
            Intrinsics.checkNotNullParameter(item, "item");
            MediaItemViewHolder holder = (MediaItemViewHolder) this;
            String name = item.getName();
            holder.nameView.setText(name);
            ImageView imageView = holder.thumbnail;
            // The stream is closed once the drawable is decoded. A missing asset throws
            // IOException, which sneakyThrow passes on unchanged.
            try (InputStream stream = imageView.getContext().getAssets().open(item.getSrc())) {
                imageView.setImageDrawable(Drawable.createFromStream(stream, null));
            }
            GalleryAdapter adapter = this.adapter;
            // A new listener is set on every bind and replaces the previous one, so the listener
            // always refers to the current item.
            itemView.setOnTouchListener(new GalleryItemTouchListener(adapter, this, item, 3));
            View frameView = holder.rootLayout;
            frameView.setSelected(item.isSelected());
            Integer selectedCount = adapter.selectedCount;
            // A null selectedCount leaves every row inactive. With a selectedCount of 4, only the
            // item whose unique id is 4 is activated.
            frameView.setActivated(selectedCount != null && selectedCount.intValue() == item.getUniqueId());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from opening the asset) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
