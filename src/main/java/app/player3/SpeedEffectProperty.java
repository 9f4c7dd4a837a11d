package app.player3;

import speed.ViewState;
import support.PropertyGetter;

/**
 * Reads speedEffect from the speed view state given as its untyped argument.
 */
public final class SpeedEffectProperty extends PropertyGetter {
    public static final SpeedEffectProperty INSTANCE = new SpeedEffectProperty();

    public SpeedEffectProperty() {
        super(ViewState.class, "speedEffect", "getSpeedEffect()Lcom/pelnodor/luma/domain/entity/speed/SpeedEffect;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).speedEffect;
    }
}
