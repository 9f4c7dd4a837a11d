package app.continuation;

import com.pelnodor.luma.domain.entity.title.TitleModel;
import ol.t_2;

/**
 * Property reference to TitleModel.isCustom for code that takes a property rather than a lambda.
 */
public final class IsCustomProperty extends t_2 {
    public static final IsCustomProperty INSTANCE = new IsCustomProperty();

    public IsCustomProperty() {
        // The name and JVM signature must match the getter, since the reference is identified by
        // them.
        super(TitleModel.class, "isCustom", "isCustom()Z");
    }

    @Override
    public final Object get(Object obj) {
        // The result is boxed, because the generic getter returns an Object.
        return Boolean.valueOf(((TitleModel) obj).isCustom());
    }
}
