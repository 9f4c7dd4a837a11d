/*
 * A property reference to the titleBitmap of a title ViewState, shared through INSTANCE. get casts
 * the receiver to that ViewState and returns the field as is.
 */
package app.player3;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.title.ViewState;

public final class TitleBitmapRef extends PropertyReference1Impl {
    public static final TitleBitmapRef INSTANCE = new TitleBitmapRef();

    public TitleBitmapRef() {
        super(ViewState.class, "titleBitmap", "getTitleBitmap()Landroid/graphics/Bitmap;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ViewState) receiver).titleBitmap;
    }
}
