package app.player.reverse;

import speed.ViewState;

import runtime.PropertyReference2;

/**
 * Property reference reading speedEffect from a speed ViewState, with no conversion.
 */
public final class SpeedEffectProperty extends PropertyReference2 {
    public static final SpeedEffectProperty INSTANCE = new SpeedEffectProperty();

    public SpeedEffectProperty() {
        super(ViewState.class, "speedEffect", "getSpeedEffect()Lcom/pelnodor/luma/domain/entity/speed/SpeedEffect;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).speedEffect;
    }
}
