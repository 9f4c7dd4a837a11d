package app.presets3;

import com.pelnodor.luma.domain.entity.title.TitleModel;
import lambdas.PropertyReference2;

/**
 * Property reference to TitleModel.isCustom, used where a function over titles is needed.
 */
public final class CustomTitleAccessor extends PropertyReference2 {
    public static final CustomTitleAccessor INSTANCE = new CustomTitleAccessor();

    public CustomTitleAccessor() {
        // The "()Z" descriptor marks a method that returns boolean.
        super(TitleModel.class, "isCustom", "isCustom()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((TitleModel) obj).isCustom();
    }
}
