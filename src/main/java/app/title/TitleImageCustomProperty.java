/*
 * Property reference for TitleImage's isCustom, shared through a single INSTANCE. get casts its
 * argument to TitleImage and boxes the boolean result.
 */
package app.title;

import com.pelnodor.luma.domain.entity.title.TitleImage;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TitleImageCustomProperty extends PropertyReference1Impl {
    public static final TitleImageCustomProperty INSTANCE = new TitleImageCustomProperty();

    public TitleImageCustomProperty() {
        // The signature string "isCustom()Z" names a method with no parameters that returns a JVM
        // boolean.
        super(TitleImage.class,
            "isCustom",
            "isCustom()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-TitleImage argument throws ClassCastException.
        return Boolean.valueOf(((TitleImage) obj).isCustom());
    }
}
