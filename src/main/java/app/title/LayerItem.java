/*
 * Base for list entries that can render a preview drawable at a given size and supply a label.
 */
package app.title;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

public abstract class LayerItem extends GraphicItem {
    public abstract BitmapDrawable createDrawable(Context context, int width, int height);

    public abstract String getLabel();
}
