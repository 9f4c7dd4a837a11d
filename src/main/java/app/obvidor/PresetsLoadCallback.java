/*
 * Handles the result of loading the presets. On failure it takes the throwable's message or a
 * localized read-error fallback, writes a state holding an empty list, and passes a CacheClearer
 * carrying the message, together with the view model's coroutine scope, to Q0. On success, an
 * empty list only sets an info message, while a non-empty list goes to applyAssetSelection.
 */
package app.obvidor;

import app.model.InfoMessage;
import app.presentation.StringResolver;
import bl.m_2;
import core.ResultValues;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class PresetsLoadCallback extends Lambda implements Function1 {
    public final VeldaDexViewModel viewModel;

    public PresetsLoadCallback(VeldaDexViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        Object veldaDexPresets = ResultValues.unbox(result);
        boolean isFailure = veldaDexPresets instanceof Result.Failure;
        VeldaDexViewModel veldaDexViewModel = this.viewModel;

        if (isFailure) {
            Throwable throwable = m_2.a(veldaDexPresets);
            // Throws if the failure yields no throwable.
            Intrinsics.checkNotNull(throwable);

            String error = throwable.getMessage();
            if (error == null) {
                // Used when the throwable has no message, so the CacheClearer always receives
                // text.
                error = ((StringResolver) veldaDexViewModel.resourceManager).getString(R.string.error__cant_read_fit_move_presets);
            }

            // EmptyList.INSTANCE is the list value written into this copy, before the error job is
            // created.
            VeldaDexViewState updatedState = VeldaDexViewState.copy(VeldaDexViewModel.stateOf(veldaDexViewModel),
                false, null, 0L, null, null, false, null,
                false, null, null, false, 0L, 0L,
                false, null, null, null, null, null,
                null, false, null, null, EmptyList.INSTANCE, null, null,
                null, false, false, null, 0, 0, null,
                null, null, null, null, -16777217, 127);
            veldaDexViewModel.setViewState(updatedState);

            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineStart start = CoroutineStart.DEFAULT;
            CacheClearer lambda = new CacheClearer(veldaDexViewModel, error, null);
            l3.Q0(veldaDexViewModel.coroutineScope, context, start, lambda);
        } else {
            if (veldaDexPresets instanceof Result.Failure) {
                veldaDexPresets = null;
            }

            Intrinsics.checkNotNull(veldaDexPresets);
            List presets = (List) veldaDexPresets;

            // An empty result never reaches applyAssetSelection, so the presets the state already
            // held stay as they are and only the info message is set.
            if (presets.isEmpty()) {
                InfoMessage infoMsg = new InfoMessage(null,
                    ((StringResolver) veldaDexViewModel.resourceManager).getString(R.string.frame_fit__empty_frame_fit_presets_list));

                VeldaDexViewState currentState = (VeldaDexViewState) veldaDexViewModel.getCurrentValue();
                VeldaDexViewState newState = VeldaDexViewState.copy(currentState,
                    false, infoMsg, 0L, null, null, false, null,
                    false, null, null, false, 0L, 0L,
                    false, null, null, null, null, null, null, false,
                    null, null, null, null, null, null, false,
                    false, null, 0, 0, null, null, null,
                    null, null, -5, 127);
                veldaDexViewModel.setViewState(newState);
            } else {
                // Non-empty lists are passed on unchanged; the view model decides what is
                // selected.
                veldaDexViewModel.applyAssetSelection(presets);
            }
        }

        return Unit.INSTANCE;
    }
}
