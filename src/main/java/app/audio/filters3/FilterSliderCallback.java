/*
 * Zero-argument callback that starts one FilterSliderView adjustment when invoked. Kind 0 builds a
 * FilterSliderDecreaseCoroutine and any other kind builds a FilterSliderIncreaseCoroutine. Either
 * one is handed to l3.R0 together with the view's scope.
 */
package app.audio.filters3;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.widget.filters.FilterSliderView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterSliderCallback extends Lambda implements Function0 {

    public final FilterSliderView view;

    public final int kind;

    public FilterSliderCallback(FilterSliderView filterSliderView, int i) {
        super(0);
        kind = i;
        view = filterSliderView;
    }

    /**
     * When view.scope is null, nothing is built or passed on, so the call is a no-op.
     */
    public final void launchInScope() {
        int kind = this.kind;
        FilterSliderView view = this.view;

        switch (kind) {
            case 0: {
                CoroutineScope lifecycleScope = view.scope;
                if (lifecycleScope != null) {
                    l3.R0(lifecycleScope, null, null, new FilterSliderDecreaseCoroutine(view, null), 3);
                }
                return;
            }
            default: {
                CoroutineScope lifecycleScope2 = view.scope;
                if (lifecycleScope2 != null) {
                    l3.R0(lifecycleScope2, null, null, new FilterSliderIncreaseCoroutine(view, null), 3);
                }
                return;
            }
        }
    }

    /**
     * Runs the chosen branch and returns Unit, which is the value a Function0 must produce.
     */
    @Override
    public final Object invoke() {
        launchInScope();
        return Unit.INSTANCE;
    }
}
