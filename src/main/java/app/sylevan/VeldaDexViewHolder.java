package app.sylevan;

import android.graphics.Bitmap;

import app.garvato.LongClickListener;
import app.model.transform.VeldaDexThumbModel;
import app.ui.binding.RelativeImageTextBinding;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import lorlelia.ItemLongClickListener;
import ui.click.BaseViewHolder;
import ui.click.ViewClickListener;
import com.bumptech.glide.RequestBuilder;

/**
 * A RecyclerView row which shows one frame fit.
 */

public final class VeldaDexViewHolder extends BaseViewHolder {
    /**
     * The adapter that owns this view holder.
     */

    public final VeldaDexAdapter adapter;
    public final RelativeImageTextBinding binding;

    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * Binds title, thumbnail and click handlers; must reset every listener because rows are reused
     * for other items.
     */
    public final void bind(final VeldaDexThumbModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        /* Set the text.*/
        this.binding.title.setText(data.title);
        /* Prefer the user frame fit bitmap over the thumbnail.*/
        Bitmap thumb = data.userVeldaDexBitmap != null ? data.userVeldaDexBitmap : data.thumbBitmap;
        ((RequestBuilder) ((RequestBuilder) this.adapter.glide.load(thumb)
                .placeholder(R.drawable.ic_black_rect))
                .error(R.drawable.ic_place_holder))
                .into(this.binding.image);
        /* Set the click listeners.*/
        this.binding.secondaryRoot.setOnClickListener(new ViewClickListener(18, adapter, data));
        // Only user frame fits get the long-press handler that reaches the adapter; built-in ones
        // get a separate listener, replacing any left from a reused row.
        if (data.veldaDex instanceof VeldaDex.UserFilter) {
            this.binding.secondaryRoot.setOnLongClickListener(new ItemLongClickListener(this.adapter, this, data, 2));
        } else {
            this.binding.secondaryRoot.setOnLongClickListener(new LongClickListener(2));
        }
    }


    /**
     * Holder is tied to its adapter, whose image loader and callbacks bind() uses.
     */
    public VeldaDexViewHolder(VeldaDexAdapter adapter, RelativeImageTextBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Generic bind path; the object must be a VeldaDexThumbModel or the cast throws.
     */
    @Override
    public final void accept(Object o) {
        this.bind((VeldaDexThumbModel) o);
    }
}
