/*
 * Kotlin property reference to the bitmap of this package's ViewState; get casts its argument to
 * ViewState, so any other type throws ClassCastException.
 */
package app.player.ui2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BitmapProperty extends PropertyReference1Impl {

    public static final BitmapProperty INSTANCE = new BitmapProperty();

    public BitmapProperty() {
        super(ViewState.class, "bitmap", "getBitmap()Landroid/graphics/Bitmap;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).bitmap;
    }
}
