package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads angleRadiusCenterControlState from a player view state; the descriptor names the control
 * state type it returns.
 */
public final class AngleRadiusCenterControlStateProperty extends PropertyGetter {
    public static final AngleRadiusCenterControlStateProperty INSTANCE = new AngleRadiusCenterControlStateProperty();

    public AngleRadiusCenterControlStateProperty() {
        super(PlayerViewState.class, "angleRadiusCenterControlState", "getAngleRadiusCenterControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/AngleRadiusCenterControlState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).angleRadiusCenterControlState;
    }
}
