package app.player3;

import ol.t_2;

import app.title.ViewState;

/**
 * Property reference that reads titleBitmap from a title ViewState. A receiver of any other type
 * fails the cast.
 */
public final class TitleBitmapRef extends t_2 {
    public static final TitleBitmapRef INSTANCE = new TitleBitmapRef();

    public TitleBitmapRef() {
        super(ViewState.class, "titleBitmap", "getTitleBitmap()Landroid/graphics/Bitmap;");
    }

    @Override
    public Object get(Object receiver) {
        return ((ViewState) receiver).titleBitmap;
    }
}
