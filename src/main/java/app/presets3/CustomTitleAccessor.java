/*
 * Property reference to TitleModel.isCustom, with one shared INSTANCE; get casts its argument to
 * TitleModel and returns the boolean, boxed.
 */
package app.presets3;

import com.pelnodor.luma.domain.entity.title.TitleModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CustomTitleAccessor extends PropertyReference1Impl {
    public static final CustomTitleAccessor INSTANCE = new CustomTitleAccessor();

    public CustomTitleAccessor() {
        super(TitleModel.class, "isCustom", "isCustom()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not a TitleModel throws ClassCastException, and null throws
        // NullPointerException.
        return ((TitleModel) obj).isCustom();
    }
}
