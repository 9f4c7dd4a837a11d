/*
 * Handles the result of deleting a user filter. A failure becomes an error string, either the
 * throwable's message or a localized cannot-delete fallback, which is handed to a new
 * SendStringEventJob. A success removes every UserFilter whose id equals userFilterId from both
 * the presets and the thumb models. It also drops the preset-map entry keyed by excludedKeyName,
 * writes the new state, and then passes the shortened preset list to applyAssetSelection. The view
 * model supplies the state, the string resources and the coroutine scope, while the constructor
 * arguments set which filter and key are removed.
 */
package app.obvidor;

import app.model.transform.VeldaDexThumbModel;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DeleteUserFilterLambda extends Lambda implements Function1 {
    public final VeldaDexViewModel viewModel;
    /**
     * Compared against UserFilter ids only; items of any other VeldaDex kind are never removed by
     * it.
     */
    public final int userFilterId;
    /**
     * Key of the preset-map entry that is left out; a key not present in the map leaves every
     * entry in place.
     */
    public final String excludedKeyName;

    public DeleteUserFilterLambda(VeldaDexViewModel viewModel, int userFilterId, String excludedKeyName) {
        super(1);
        this.viewModel = viewModel;
        this.userFilterId = userFilterId;
        this.excludedKeyName = excludedKeyName;
    }

    @Override
    public final Object invoke(Object result) {
        // Either a Result.Failure or the success value; the branch below depends on which one it
        // is.
        Object deletedFilterId = ResultValues.unbox(result);
        boolean isFailure = deletedFilterId instanceof Result.Failure;
        VeldaDexViewModel veldaDexViewModel = this.viewModel;

        if (isFailure) {
            Throwable throwable = m_2.a(deletedFilterId);
            // Throws if no throwable is obtained, so the failure path never goes on without an
            // error.
            Intrinsics.checkNotNull(throwable);

            String error = throwable.getMessage();
            // A throwable without a message falls back to the localized cannot-delete text, so the
            // event always carries a string.
            if (error == null) {
                error = ((StringResolver) veldaDexViewModel.resourceManager).getString(R.string.error__cant_delete_user_veldadex);
            }

            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineStart start = CoroutineStart.DEFAULT;
            l3.Q0(veldaDexViewModel.coroutineScope, context, start, new SendStringEventJob(veldaDexViewModel, error, null));
        } else {
            if (deletedFilterId instanceof Result.Failure) {
                deletedFilterId = null;
            }

            Intrinsics.checkNotNull(deletedFilterId);
            Unit unit = (Unit) deletedFilterId;

            VeldaDexViewState viewState = VeldaDexViewModel.stateOf(veldaDexViewModel);
            Iterable iterable = viewState.veldaDexPresets;
            ArrayList filteredCollection = new ArrayList();
            // Example: presets [UserFilter id 3, SizePosition, UserFilter id 7] with userFilterId
            // 7 give [UserFilter id 3, SizePosition]. Order is kept, and items of other kinds
            // always pass.
            for (Object item : iterable) {
                VeldaDex veldaDex = (VeldaDex) item;
                boolean shouldKeep = true;

                if (veldaDex instanceof VeldaDex.UserFilter) {
                    VeldaDex.UserFilter userFilter = (VeldaDex.UserFilter) veldaDex;
                    if (this.userFilterId == userFilter.getId()) {
                        shouldKeep = false;
                    }
                }

                if (shouldKeep) {
                    filteredCollection.add(item);
                }
            }

            VeldaDexViewState currentViewState = (VeldaDexViewState) veldaDexViewModel.getCurrentValue();
            Iterable thumbModels = currentViewState.veldaDexThumbModelList;
            ArrayList filteredThumbCollection = new ArrayList();
            for (Object item : thumbModels) {
                VeldaDexThumbModel thumbModel = (VeldaDexThumbModel) item;
                VeldaDex veldaDex = thumbModel.veldaDex;
                // Same rule as the preset loop, applied to the VeldaDex that each thumb model
                // wraps.
                boolean shouldKeep = !(veldaDex instanceof VeldaDex.UserFilter) || this.userFilterId != ((VeldaDex.UserFilter) veldaDex).getId();
                if (shouldKeep) {
                    filteredThumbCollection.add(item);
                }
            }

            Map originalMap = veldaDexViewModel.getPresetMap();
            Map filteredMap = new LinkedHashMap();
            // Copies into a LinkedHashMap so the remaining entries keep their iteration order.
            for (Map.Entry entry : (Set<Map.Entry>) originalMap.entrySet()) {
                String key = (String) entry.getKey();
                if (!Intrinsics.areEqual(key, this.excludedKeyName)) {
                    filteredMap.put(entry.getKey(), entry.getValue());
                }
            }

            // Starts from the current value and passes the filtered thumb models and the filtered
            // map into copy. The filtered preset list is not passed here; it goes to
            // applyAssetSelection afterwards.
            VeldaDexViewState updatedState = VeldaDexViewState.copy((VeldaDexViewState) veldaDexViewModel.getCurrentValue(),
                    false, null, 0L, null, null, false, null,
                    false, null, null, false, 0L, 0L,
                    false, null, null, null, null, null, null, false,
                    null, filteredThumbCollection, null, null, filteredMap, null, false,
                    false, null, 0, 0, null, null, null,
                    null, null, -75497473, 127);

            veldaDexViewModel.setViewState(updatedState);
            // Runs after setViewState, so it is called once the thumb models and the map no longer
            // hold the deleted filter.
            veldaDexViewModel.applyAssetSelection(filteredCollection);
        }

        return Unit.INSTANCE;
    }
}
