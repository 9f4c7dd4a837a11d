/*
 * Zero-argument action whose result depends on caseIndex. 0 returns a new TrackCoroutineHandler
 * for the view model on every call; any other value reloads the VeldaDex items and returns Unit.
 */
package app.obvidor;

import app.luma.sorting.TrackCoroutineHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelActionLambda extends Lambda implements Function0 {
    /**
     * Set at construction; only 0 is told apart from every other value.
     */
    public final int caseIndex;
    public final VeldaDexViewModel viewModel;

    public ViewModelActionLambda(VeldaDexViewModel viewModel, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        VeldaDexViewModel viewModel = this.viewModel;

        switch (caseIndex) {
            case 0:
                return new TrackCoroutineHandler(viewModel);
            default:
                viewModel.loadVeldaDexItems();
                return Unit.INSTANCE;
        }
    }
}
