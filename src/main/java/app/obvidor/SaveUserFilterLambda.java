/*
 * Handles the result of saving a user filter. On failure, the throwable's message or a localized
 * cannot-save fallback is handed to a new SendTextEventJob. On success, the saved UserFilter is
 * appended to the current presets and the new list goes to applyAssetSelection.
 */
package app.obvidor;

import app.presentation.StringResolver;
import bl.m_2;
import core.ResultValues;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class SaveUserFilterLambda extends Lambda implements Function1 {
    public final VeldaDexViewModel viewModel;

    public SaveUserFilterLambda(VeldaDexViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        Object savedFilter = ResultValues.unbox(result);
        boolean isFailure = savedFilter instanceof Result.Failure;
        VeldaDexViewModel veldaDexViewModel = this.viewModel;

        if (isFailure) {
            Throwable throwable = m_2.a(savedFilter);
            // Throws if the failure yields no throwable.
            Intrinsics.checkNotNull(throwable);

            String error = throwable.getMessage();
            if (error == null) {
                // Fallback text for a throwable without a message, so the event always carries a
                // string.
                error = ((StringResolver) veldaDexViewModel.resourceManager).getString(R.string.error__cant_save_user_veldadex);
            }

            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineStart start = CoroutineStart.DEFAULT;
            l3.Q0(veldaDexViewModel.coroutineScope, context, start, new SendTextEventJob(veldaDexViewModel, error, null));
        } else {
            if (savedFilter instanceof Result.Failure) {
                savedFilter = null;
            }

            Intrinsics.checkNotNull(savedFilter);

            // The success value must be a UserFilter; any other type fails this cast.
            VeldaDex.UserFilter userFilter = (VeldaDex.UserFilter) savedFilter;

            VeldaDexViewState viewState = VeldaDexViewModel.stateOf(veldaDexViewModel);
            // plus builds a new list with the filter last and does not check for an equal entry
            // already present; the state's own list is left as it was.
            List updatedPresets = kotlin.collections.CollectionsKt.plus(viewState.veldaDexPresets, userFilter);

            // The state's presets are not written here; the extended list only reaches
            // applyAssetSelection.
            veldaDexViewModel.applyAssetSelection(updatedPresets);
        }

        return Unit.INSTANCE;
    }
}
