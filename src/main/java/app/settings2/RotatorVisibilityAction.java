/*
 * Float listener that shows or hides the two duck-time rotators of an ExpandableBinding based on a
 * threshold value, then stores that threshold in AppStore. Both index branches run the same steps,
 * so index does not change the behaviour.
 */
package app.settings2;

import android.view.View;

import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView;

import app.settings2.store.AppStore;
import app.ui.binding.ExpandableBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * The duck threshold slider's listener: shows one of two duck-time rotators by threshold and stores the threshold.
 */
public final class RotatorVisibilityAction extends Lambda implements Function1 {

    public final int index;

    /**
     * Holds the two RotatorDrumViews in expandView and guideline; both are cast on every update,
     * so they must be rotators.
     */
    public final ExpandableBinding binding;

    public RotatorVisibilityAction(ExpandableBinding expandableBinding, int i) {
        super(1);
        this.index = i;
        this.binding = expandableBinding;
    }

    /**
     * Threshold rule: at or below -90 both rotators become VISIBLE, and above it both become GONE;
     * for example, -95 shows them and -60 hides them.
     */
    public final void updateRotatorVisibility(float f) {
        int i = this.index;
        ExpandableBinding expandableBinding = this.binding;
        switch (i) {
            case 0: {
                View view = (RotatorDrumView) expandableBinding.expandView;
                Intrinsics.checkNotNullExpressionValue(view, "rotatorDuckStartTime");
                view.setVisibility(f <= -90.0f ? View.VISIBLE : View.GONE);
                View view2 = (RotatorDrumView) expandableBinding.guideline;
                Intrinsics.checkNotNullExpressionValue(view2, "rotatorDuckEndTime");
                // The double negation reduces to f <= -90, so this rotator follows the same rule
                // as the start-time rotator.
                view2.setVisibility((!(f <= -90.0f) ? 0 : 1) != 0 ? View.VISIBLE : View.GONE);
                SettingsViewModel companion = HelpAndSettingsWindow.sharedViewModel;
                // The threshold is stored on every change, after visibility is updated.
                AppStore.getInstance().setDuckThreshold(f);
                break;
            }
            default: {
                View view3 = (RotatorDrumView) expandableBinding.expandView;
                Intrinsics.checkNotNullExpressionValue(view3, "rotatorDuckStartTime");
                view3.setVisibility(f <= -90.0f ? View.VISIBLE : View.GONE);
                View view4 = (RotatorDrumView) expandableBinding.guideline;
                Intrinsics.checkNotNullExpressionValue(view4, "rotatorDuckEndTime");
                view4.setVisibility((!(f <= -90.0f) ? 0 : 1) != 0 ? View.VISIBLE : View.GONE);
                SettingsViewModel companion = HelpAndSettingsWindow.sharedViewModel;
                AppStore.getInstance().setDuckThreshold(f);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // The slider value arrives as a boxed Number; a null or non-Number argument throws
                // before any view changes.
                updateRotatorVisibility(((Number) obj).floatValue());
                return unit;
            default:
                updateRotatorVisibility(((Number) obj).floatValue());
                return unit;
        }
    }
}
