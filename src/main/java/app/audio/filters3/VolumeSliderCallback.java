/*
 * Zero-argument callback that starts one volume adjustment on a VolumeSliderView. Kind 0 builds a
 * VolumeSliderDecreaseCoroutine and every other kind builds a VolumeSliderIncreaseCoroutine. The
 * chosen one goes to l3.R0 together with view.scope.
 */
package app.audio.filters3;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.widget.filters.VolumeSliderView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VolumeSliderCallback extends Lambda implements Function0 {

    public final VolumeSliderView view;

    public final int kind;

    public VolumeSliderCallback(VolumeSliderView volumeSliderView, int i) {
        super(0);
        kind = i;
        view = volumeSliderView;
    }

    /**
     * If the view's scope is null, no coroutine object is created and the call returns without
     * effect.
     */
    public final void launchInScope() {
        int kind = this.kind;
        VolumeSliderView view = this.view;

        switch (kind) {
            case 0: {
                CoroutineScope lifecycleScope = view.scope;
                if (lifecycleScope != null) {
                    l3.R0(lifecycleScope, null, null, new VolumeSliderDecreaseCoroutine(view, null), 3);
                    return;
                }
                return;
            }

            default: {
                CoroutineScope lifecycleScope2 = view.scope;
                if (lifecycleScope2 != null) {
                    l3.R0(lifecycleScope2, null, null, new VolumeSliderIncreaseCoroutine(view, null), 3);
                    return;
                }
                return;
            }
        }

    }

    /**
     * Delegates to launchInScope and returns Unit to satisfy the Function0 contract.
     */
    @Override
    public final Object invoke() {
        launchInScope();
        return Unit.INSTANCE;
    }

}
