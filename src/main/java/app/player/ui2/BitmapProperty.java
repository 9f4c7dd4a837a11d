package app.player.ui2;

import ol.t_2;

/**
 * Property reference reading bitmap from this package's ViewState.
 */
public final class BitmapProperty extends t_2 {

    public static final BitmapProperty INSTANCE = new BitmapProperty();

    public BitmapProperty() {
        super(ViewState.class, "bitmap", "getBitmap()Landroid/graphics/Bitmap;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).bitmap;
    }
}
