/*
 * Property reference to speedEffect of speed.ViewState, shared through INSTANCE.
 */
package app.player3;

import speed.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SpeedEffectProperty extends PropertyReference1Impl {
    public static final SpeedEffectProperty INSTANCE = new SpeedEffectProperty();

    public SpeedEffectProperty() {
        super(ViewState.class, "speedEffect", "getSpeedEffect()Lcom/pelnodor/luma/domain/entity/speed/SpeedEffect;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The field is read directly instead of through the getter named in the descriptor.
        return ((ViewState) obj).speedEffect;
    }
}
