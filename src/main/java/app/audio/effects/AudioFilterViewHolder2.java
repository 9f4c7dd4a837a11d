/*
 * Binds one preset tile: it writes the model's title, asks the adapter's Glide RequestManager to
 * load the model's image into the tile's ImageView, and sets press handlers on the binding's
 * secondaryRoot. The holder keeps the adapter it came from, so each bind reads glideRequests from
 * it and hands the adapter to the listeners.
 */
package app.audio.effects;

import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import app.ui.binding.RelativeImageTextBinding;
import app.garvato.LongClickListener;
import lorlelia.ItemLongClickListener;
import app.audio.effects2.AudioFilterThumbModel;
import ui.click.BaseViewHolder;
import ui.click.ViewClickListener;
import com.bumptech.glide.RequestBuilder;

public final class AudioFilterViewHolder2 extends BaseViewHolder {

   public final RelativeImageTextBinding binding;
    public final AudioFilterAdapter adapter;

    public AudioFilterViewHolder2(AudioFilterAdapter adapter, RelativeImageTextBinding binding) {
        super(binding.root);
        RelativeLayout root = binding.root;
        // Checks that the binding's root is not null; super above has already received the same
        // view.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bind(Object item) {
        bind((AudioFilterThumbModel) item);
    }

   public final void bind(AudioFilterThumbModel item) {
      Intrinsics.checkNotNullParameter(item, "item");
      RelativeImageTextBinding binding = this.binding;
      binding.title.setText(item.title);
      AudioFilterAdapter adapter = this.adapter;

        ((RequestBuilder) ((RequestBuilder) adapter.glideRequests
              .load(item.imageResId)
              .placeholder(R.drawable.ic_place_holder))
              .error(R.drawable.ic_place_holder))
              .into(binding.image);


      // Set again on every bind because holders are reused, so the listener carries this bind's
      // item and not an earlier one.
      binding.secondaryRoot.setOnClickListener(
              new ViewClickListener(17, adapter, item));

         // Only user-created filters react to long presses with an action
         if (item.audioFilter instanceof AudioFilter.UserFilter) {
             RelativeLayout relativeLayout = binding.secondaryRoot;
             relativeLayout.setOnLongClickListener(new ItemLongClickListener(adapter, AudioFilterViewHolder2.this, item, 1));
         } else {
             RelativeLayout relativeLayout = binding.secondaryRoot;
             relativeLayout.setOnLongClickListener(new LongClickListener(1));
         }
   }

    public static final int viewType = 0;
}
