/*
 * A single shared property reference that reads TitleModel.isCustom and returns it boxed as a
 * Boolean.
 */
package app.presets3;

import com.pelnodor.luma.domain.entity.title.TitleModel;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TitleCustomFlagProperty extends PropertyReference1Impl {

    public static final TitleCustomFlagProperty INSTANCE = new TitleCustomFlagProperty();

    public TitleCustomFlagProperty() {
        // "isCustom()Z" is the JVM descriptor of a no-argument getter returning boolean.
        super(TitleModel.class, "isCustom", "isCustom()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((TitleModel) obj).isCustom());
    }
}
