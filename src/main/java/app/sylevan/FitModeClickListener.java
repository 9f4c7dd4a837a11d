/*
 * Turns a click on one of the fit mode options into a FitModeType passed to the owner's
 * onFitModeSelected callback. The index given at construction fixes which type is sent: 0 sends
 * Fit, 1 Fill, 2 Focus, and any other value Stretch. The callback is read from the owner on each
 * click, so assigning it later still takes effect.
 */
package app.sylevan;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.FitModeType;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners for the fit mode toggle.
 */

public final class FitModeClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed at construction. Values outside 0 to 2 all fall into the Stretch branch.
     */
    public final int index;
    public final VeldaDexCallbacks owner;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                VeldaDexCallbacks owner = (VeldaDexCallbacks) this.owner;
                // Throws if the listener was built with a null owner, before any callback lookup.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Function1 onFitModeSelected = owner.onFitModeSelected;
                // If no callback has been assigned yet, the click is ignored without error.
                if (onFitModeSelected != null) {
                    onFitModeSelected.invoke(FitModeType.Fit);
                }
                break;
            case 1:
                VeldaDexCallbacks owner2 = (VeldaDexCallbacks) this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Function1 onFitModeSelected2 = owner2.onFitModeSelected;
                if (onFitModeSelected2 != null) {
                    onFitModeSelected2.invoke(FitModeType.Fill);
                }
                break;
            case 2:
                VeldaDexCallbacks owner3 = (VeldaDexCallbacks) this.owner;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                Function1 onFitModeSelected3 = owner3.onFitModeSelected;
                if (onFitModeSelected3 != null) {
                    onFitModeSelected3.invoke(FitModeType.Focus);
                }
                break;
            // Index 3 and any unexpected index both select Stretch. For example, an index of 7
            // sends FitModeType.Stretch.
            default:
                VeldaDexCallbacks owner4 = (VeldaDexCallbacks) this.owner;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                Function1 onFitModeSelected4 = owner4.onFitModeSelected;
                if (onFitModeSelected4 != null) {
                    onFitModeSelected4.invoke(FitModeType.Stretch);
                }
                break;
        }
    }

    public FitModeClickListener(VeldaDexCallbacks owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
