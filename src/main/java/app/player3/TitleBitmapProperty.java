/*
 * Property reference to titleBitmap of PlayerViewState, shared as INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TitleBitmapProperty extends PropertyReference1Impl {
    public static final TitleBitmapProperty INSTANCE = new TitleBitmapProperty();

    public TitleBitmapProperty() {
        super(PlayerViewState.class, "titleBitmap", "getTitleBitmap()Landroid/graphics/Bitmap;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the stored Bitmap object itself; get neither copies nor checks it.
        return ((PlayerViewState) obj).titleBitmap;
    }
}
