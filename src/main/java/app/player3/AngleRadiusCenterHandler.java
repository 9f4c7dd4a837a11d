/*
 * Receives an angle, a radius and a center point and routes them to the player view model. With
 * mode 0 each call passes the values straight to setAngleRadiusCenter. With any other mode a call
 * ends a drag: it writes the passed center, angle and radius into the PlayerViewState when the
 * stored control state differs from its transaction start values, then logs. invoke unboxes the
 * raw arguments and delegates to handle.
 */
package app.player3;

import android.graphics.PointF;

import app.player4.PlayerViewModel;
import app.player4.PlayerViewState;
import app.ui.controls.AngleRadiusCenterControlState;
import app.viewmodel.StateViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class AngleRadiusCenterHandler extends Lambda implements Function3 {
    /**
     * Fixed at construction. 0 selects the direct setAngleRadiusCenter path, and every other value
     * selects the end-of-drag path.
     */
    public final int mode;
    public final PlayerFragment fragment;

    public AngleRadiusCenterHandler(PlayerFragment playerFragment, int mode) {
        // super(3) declares the lambda's arity, so Kotlin callers see a three-argument function.
        super(3);
        this.mode = mode;
        this.fragment = playerFragment;
    }

    public final void handle(float angle, float radius, PointF center) {
        int mode = this.mode;
        PlayerFragment playerFragment = this.fragment;
        switch (mode) {
            // The view model call below takes center first, then angle and radius, unlike this
            // method's parameter order.
            case 0:
                // Throws when center is null, before the view model is touched.
                Intrinsics.checkNotNullParameter(center, "center");
                ((PlayerViewModel) playerFragment.getViewModel()).setAngleRadiusCenter(center, angle, radius);
                return;
            default:
                Intrinsics.checkNotNullParameter(center, "center");
                StateViewModel stateViewModel = (PlayerViewModel) playerFragment.getViewModel();
                // The comparison below checks this stored state's center, angle and radius against
                // its startTransaction values, not the arguments. For example, with a stored angle
                // of 45, a start angle of 45 and center and radius also unchanged, nothing is
                // written even if the angle argument is 50.
                AngleRadiusCenterControlState angleRadiusCenterControlState = ((PlayerViewState) stateViewModel.getCurrentValue()).angleRadiusCenterControlState;
                // Only commit a new state when the drag actually changed something
                if (!(Intrinsics.areEqual(angleRadiusCenterControlState.startTransactionCenter, angleRadiusCenterControlState.center)
                        && angleRadiusCenterControlState.startTransactionAngle == angleRadiusCenterControlState.angle
                        && angleRadiusCenterControlState.startTransactionRadius == angleRadiusCenterControlState.radius)) {
                    // Rebuilds the whole PlayerViewState through copy$default so that only
                    // angleRadiusCenterControlState is replaced. That nested state is itself
                    // copied with the passed center, angle and radius. The trailing integers tell
                    // each copy$default which arguments to take from the existing object, so they
                    // must change together with the parameter lists.
                    stateViewModel.setViewState(PlayerViewState.copy$default((PlayerViewState) stateViewModel.getCurrentValue(), null, null, 0.0f, false, false, null, 0, null, null, null, false,
                            null, 0L, false, null, false, false, false, null, null, false, false, false, false,
                            false, false, null, false, 0L, null, null, 0L, null, null, false, null, null, null,
                            null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L, null,
                            null, false, false, null, null, false, null, null, false, false, null,
                            AngleRadiusCenterControlState.copy$default(((PlayerViewState) stateViewModel.getCurrentValue()).angleRadiusCenterControlState, false, center, angle, radius, false, null, null, 993), null, null,
                            null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false,
                            false, false, false, false, false, false, false, null, null, null, null, null, null,
                            false, false, -1, -1, -33, 63));
                }
                // Logged on every end-of-drag call, whether or not the state was written.
                playerFragment.getLogger().log("PlayerFragment::initAngleRadiusCenterControlUI::angleRadiusCenterControl.onStopDragging");
                return;
        }
    }

    /**
     * Casts the first two arguments to Number and the third to PointF; a wrong type throws
     * ClassCastException and a null number throws on unboxing. Both branches are the same, so mode
     * matters only inside handle, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handle(((Number) obj).floatValue(), ((Number) obj2).floatValue(), (PointF) obj3);
                return unit;
            default:
                handle(((Number) obj).floatValue(), ((Number) obj2).floatValue(), (PointF) obj3);
                return unit;
        }
    }
}
