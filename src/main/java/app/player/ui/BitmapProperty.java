/*
 * Singleton that reads the bitmap held by a ViewState in get, registered with its owner class,
 * name and getter.
 */
package app.player.ui;

import runtime.PropertyReference2;

public final class BitmapProperty extends PropertyReference2 {
    public static final BitmapProperty INSTANCE = new BitmapProperty();

    public BitmapProperty() {
        super(ViewState.class, "bitmap", "getBitmap()Landroid/graphics/Bitmap;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).bitmap;
    }
}
