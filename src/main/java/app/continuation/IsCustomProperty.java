/*
 * Singleton property reference to TitleModel.isCustom; get casts its argument to TitleModel and
 * returns the flag boxed as a Boolean.
 */
package app.continuation;

import com.pelnodor.luma.domain.entity.title.TitleModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsCustomProperty extends PropertyReference1Impl {
    public static final IsCustomProperty INSTANCE = new IsCustomProperty();

    public IsCustomProperty() {
        super(TitleModel.class, "isCustom", "isCustom()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a TitleModel fails the cast with ClassCastException.
        return Boolean.valueOf(((TitleModel) obj).isCustom());
    }
}
