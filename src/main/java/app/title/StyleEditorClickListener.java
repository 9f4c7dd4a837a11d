package app.title;

import android.view.View;

import com.pelnodor.luma.domain.entity.title.HorizontalAlignment;
import com.pelnodor.luma.domain.entity.title.VerticalAlignment;

/**
 * Click handler for the style editor controls; the action picks the adapter's callback for the control
 * that TitleLayerViewHolder binds it to (by what each callback does): a colour swatch (0 face, 2 edge,
 * 12 shadow) opens the colour picker, a dropper (14 face, 1 edge, 11 shadow) the pipette, 9 the font
 * window, 10 deletes the layer, 13 imports an image.
 */
public final class StyleEditorClickListener implements View.OnClickListener {
   public final int action;
   public final TitleSettingsAdapter adapter;

   public StyleEditorClickListener(TitleSettingsAdapter adapter, int action) {
      this.action = action;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      TitleSettingsAdapter adapter = this.adapter;
      switch (action) {
         case 0:
            adapter.onFaceOpacityChanged.invoke();
            break;
         case 1:
            adapter.onOpacityChanged.invoke();
            break;
         case 2:
            adapter.onScaleChanged.invoke();
            break;
         // Actions 3 to 5 set vertical alignment, and 6 to 8 set horizontal alignment.
         case 3:
            adapter.onFaceColorPicked.invoke(VerticalAlignment.Top);
            break;
         case 4:
            adapter.onFaceColorPicked.invoke(VerticalAlignment.Middle);
            break;
         case 5:
            adapter.onFaceColorPicked.invoke(VerticalAlignment.Bottom);
            break;
         case 6:
            adapter.onShadowColorPicked.invoke(HorizontalAlignment.Left);
            break;
         case 7:
            adapter.onShadowColorPicked.invoke(HorizontalAlignment.Centered);
            break;
         case 8:
            adapter.onShadowColorPicked.invoke(HorizontalAlignment.Right);
            break;
         case 9:
            adapter.onShadowOpacityChanged.invoke();
            break;
         case 10:
            adapter.theme.invoke();
            break;
         case 11:
            adapter.onShadowChanged.invoke();
            break;
         case 12:
            adapter.onTitleSelected.invoke();
            break;
         case 13:
            adapter.onDeleteClicked.invoke();
            break;
         default:
            adapter.onEdgeWidthChanged.invoke();
         }
   }
}
