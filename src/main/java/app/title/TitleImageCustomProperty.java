package app.title;

import com.pelnodor.luma.domain.entity.title.TitleImage;
import internal.PropertyReference2;

/**
 * Reflective reference to TitleImage.isCustom, shared through a single instance.
 */
public final class TitleImageCustomProperty extends PropertyReference2 {
    public static final TitleImageCustomProperty INSTANCE = new TitleImageCustomProperty();

    public TitleImageCustomProperty() {
        super(TitleImage.class,
            "isCustom",
            "isCustom()Z");
    }

    @Override
    public final Object get(Object obj) {
        // The returned value is boxed; a non-TitleImage argument throws ClassCastException.
        return Boolean.valueOf(((TitleImage) obj).isCustom());
    }
}
