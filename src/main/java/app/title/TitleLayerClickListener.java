/*
 * Click handler bound to one title layer: actions 0 and 1 both pass the layer to the adapter's
 * resources callback, 2 passes it to colorFormatter with false, and any other value passes it with
 * true. Adapter, layer and action are fixed at construction, so a row that shows another layer
 * needs a new listener.
 */
package app.title;

import android.view.View;

import com.pelnodor.luma.domain.entity.title.TitleLayer;

public final class TitleLayerClickListener implements View.OnClickListener {
   public final int action;
   public final TitleSettingsAdapter adapter;
   public final TitleLayer item;

   public TitleLayerClickListener(TitleSettingsAdapter adapter, TitleLayer item, int action) {
      this.action = action;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      TitleLayer item = this.item;
      TitleSettingsAdapter adapter = this.adapter;
      switch (action) {
         case 0:
            adapter.resources.invoke(item);
            break;
         case 1:
            adapter.resources.invoke(item);
            break;
         case 2:
            adapter.colorFormatter.invoke(Boolean.FALSE, item);
            break;
         default:
            adapter.colorFormatter.invoke(Boolean.TRUE, item);
         }
   }
}
