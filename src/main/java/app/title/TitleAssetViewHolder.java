/*
 * Binds a title library tile: a label, a preview icon filled in later by a runnable posted to the
 * icon, and click and long-click listeners that carry the titles adapter. Only custom titles and
 * custom styles get a long-click action built with the binding; all other tiles get a fixed
 * listener instead.
 */
package app.title;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.garvato.LongClickListener;
import app.ui.binding.HeaderBinding;
import ui.click.BaseViewHolder;
import ui.click.ViewClickListener;

import com.luma_touch.lumafusion.edu.R;

public final class TitleAssetViewHolder extends BaseViewHolder {
   public static final int $stable;
   /** Class-load constant the long-click listener reads (the holder has one row type). */
   public static final int DEFAULT_INDEX = 0;
   public final TitlesAdapter adapter;
   public final HeaderBinding binding;

   static {
      $stable = 0;
   }

   public TitleAssetViewHolder(TitlesAdapter adapter, HeaderBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }

   @Override
   public final void accept(Object item) {
      this.bindTitle((LayerItem) item);
   }

   public final void bindTitle(LayerItem item) {
      HeaderBinding binding = this.binding;
      Context context = binding.getRoot().getContext();
      // Background and label colour are set again on every bind because holders are recycled and
      // must not keep a previous tile's look.
      Drawable background = ContextCompat.getDrawable(context, R.drawable.title_asset_bg_selector);
      binding.getRoot().setBackground(background);
      TextView title = binding.title;
      title.setBackgroundResource(R.color.background_title_layer_transparent);
      title.setText(item.getLabel());
      View icon = binding.icon;
      TitlesAdapter adapter = this.adapter;
      // Posting queues the work on the icon's message queue, so it runs after this bind has
      // returned.
      icon.post(new androidx.emoji2.text.n_2(item, icon, adapter, 8));
      // A new listener is made on each bind so it carries the item now shown, not the one a
      // recycled holder showed before.
      binding.getRoot().setOnClickListener(new ViewClickListener(22, adapter, item));
      // only custom titles and custom styles react to a long click
      if (item instanceof TitleItem && ((TitleItem) item).model.isCustom()) {
         binding.getRoot().setOnLongClickListener(new TitleLongClickListener(adapter, binding, item));
      } else if (item instanceof TitleStyleItem && ((TitleStyleItem) item).layer.getStyle().isCustom()) {
         // The argument order differs from the title case above, which picks a different
         // TitleLongClickListener constructor.
         binding.getRoot().setOnLongClickListener(new TitleLongClickListener(item, adapter, binding));
      } else {
         // Setting a listener here, rather than leaving the old one, replaces any custom-item
         // listener left from an earlier bind.
         binding.getRoot().setOnLongClickListener(new LongClickListener(3));
      }
   }
}
