/*
 * Handles clicks on a view by measuring the view's position in the window and sending the two
 * coordinates to one of four adapter callbacks, chosen by id: 0 goes to onDeleteRequested, 1 to
 * onEqChanged, 2 to onAudioValueChanged, and any other id to onDisplayChanged. If the chosen
 * callback is unset, the click does nothing.
 */
package app.audio.effects;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import cl.ArrayUtils;
import kotlin.jvm.functions.Function2;

public final class LocationClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; ids other than 0, 1 and 2 all go to onDisplayChanged.
     */
    public final int id;
    public final AudioSettingsAdapter adapter;

    public LocationClickListener(AudioSettingsAdapter audioSettingsAdapter, int i) {
        this.id = i;
        this.adapter = audioSettingsAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        AudioSettingsAdapter audioSettingsAdapter = this.adapter;
        switch (i) {
            case 0:
                // Fails fast if the adapter is null, before any measuring is done.
                Intrinsics.checkNotNullParameter(audioSettingsAdapter, "this$0");
                int[] iArr = new int[2];
                // Fills indices 0 and 1 with the view's left and top in window coordinates,
                // measured at click time rather than when the listener was created.
                view.getLocationInWindow(iArr);
                Function2 function2 = audioSettingsAdapter.onDeleteRequested;
                if (function2 != null) {
                    // The callback is read at click time and receives the values ArrayUtils.getX
                    // and getY take from that array.
                    function2.invoke(ArrayUtils.getX(iArr), ArrayUtils.getY(iArr));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(audioSettingsAdapter, "this$0");
                int[] iArr2 = new int[2];
                view.getLocationInWindow(iArr2);
                Function2 function22 = audioSettingsAdapter.onEqChanged;
                if (function22 != null) {
                    function22.invoke(ArrayUtils.getX(iArr2), ArrayUtils.getY(iArr2));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(audioSettingsAdapter, "this$0");
                int[] iArr3 = new int[2];
                view.getLocationInWindow(iArr3);
                Function2 function23 = audioSettingsAdapter.onAudioValueChanged;
                if (function23 != null) {
                    function23.invoke(ArrayUtils.getX(iArr3), ArrayUtils.getY(iArr3));
                    return;
                }
                return;
            // Covers id 3 and every other unlisted id, negatives included.
            default:
                Intrinsics.checkNotNullParameter(audioSettingsAdapter, "this$0");
                int[] iArr4 = new int[2];
                view.getLocationInWindow(iArr4);
                Function2 function24 = audioSettingsAdapter.onDisplayChanged;
                if (function24 != null) {
                    function24.invoke(ArrayUtils.getX(iArr4), ArrayUtils.getY(iArr4));
                    return;
                }
                return;
        }
    }
}
