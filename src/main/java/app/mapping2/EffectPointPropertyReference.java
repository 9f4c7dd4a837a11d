package app.mapping2;

import app.internal.PropertyReference2;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;

/**
 * A shared single instance that reads isEffectPoint from any BaseEffectAsset given to it.
 */
public final class EffectPointPropertyReference extends PropertyReference2 {
    public static final EffectPointPropertyReference INSTANCE = new EffectPointPropertyReference();

    public EffectPointPropertyReference() {
        super(BaseEffectAsset.class, "isEffectPoint", "isEffectPoint()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException for anything that is not a BaseEffectAsset.
        return ((BaseEffectAsset) obj).isEffectPoint();
    }
}
