/*
 * A Kotlin property reference to BaseEffectAsset.isEffectPoint, shared through the INSTANCE
 * singleton. get casts its argument to BaseEffectAsset and returns the boolean boxed as an Object.
 */
package app.mapping2;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;

public final class EffectPointPropertyReference extends PropertyReference1Impl {
    public static final EffectPointPropertyReference INSTANCE = new EffectPointPropertyReference();

    public EffectPointPropertyReference() {
        super(BaseEffectAsset.class, "isEffectPoint", "isEffectPoint()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseEffectAsset) obj).isEffectPoint();
    }
}
