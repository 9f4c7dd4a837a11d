/*
 * Handles the result of a rename of a user preset. On success it puts the renamed filter into the
 * preset list and the thumbnail models, matching them by id. It also re-keys the name map from the
 * old name to the new one, publishes a new view state and passes the updated presets to
 * applyAssetSelection. On failure it picks an error message and hands it to l3.Q0 inside a
 * SendEventJob. All inputs except the single result come from the four fields set at construction.
 */
package app.obvidor;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import collections.CollectionUtils;
import kotlinx.coroutines.Dispatchers;
import core.Result;
import core.ResultValues;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.transform.VeldaDexThumbModel;
import app.presentation.StringResolver;

public final class RenameUserVeldaDexAction extends Lambda implements Function1 {
    public final int filterId;
    public final String newName;
    public final String oldName;
    public final VeldaDexViewModel viewModel;

    public RenameUserVeldaDexAction(VeldaDexViewModel veldaDexViewModel, int filterId, String newName, String oldName) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument, the rename
        // result.
        super(1);
        this.viewModel = veldaDexViewModel;
        this.filterId = filterId;
        this.newName = newName;
        this.oldName = oldName;
    }

    @Override
    public final Object invoke(Object obj) {
        // A Failure value sends control to the error branch below. Any other value is cast to
        // VeldaDex.UserFilter as the renamed filter.
        Object value = ResultValues.unbox(obj);
        VeldaDexViewModel veldaDexViewModel = this.viewModel;
        if (!(value instanceof Failure)) {
            if (!(value instanceof Failure)) {
                Intrinsics.checkNotNull(value);
                VeldaDex.UserFilter userFilter = (VeldaDex.UserFilter) value;
                final VeldaDexViewState viewState = VeldaDexViewModel.stateOf(veldaDexViewModel);

                Iterable<VeldaDex> veldaDexPresets = viewState.veldaDexPresets;
                List updatedPresets = new ArrayList(CollectionUtils.sizeOrDefault(veldaDexPresets, 10));
                for (VeldaDex veldaDex : veldaDexPresets) {
                    if (veldaDex instanceof VeldaDex.UserFilter) {
                        VeldaDex.UserFilter presetFilter = (VeldaDex.UserFilter) veldaDex;
                        // Presets are matched by id, not by name. With filterId 7, the list [A(id
                        // 3), B(id 7)] becomes [A, renamed filter]. Order is kept and every entry
                        // with that id is replaced. With no match, the new list holds the same
                        // entries as the old one.
                        if (presetFilter.getId() == this.filterId) {
                            veldaDex = userFilter;
                        }
                    }
                    updatedPresets.add(veldaDex);
                }

                final VeldaDexViewState currentState = (VeldaDexViewState) veldaDexViewModel.getCurrentValue();
                Iterable<VeldaDexThumbModel> veldaDexThumbModelList = currentState.veldaDexThumbModelList;
                List updatedThumbModels = new ArrayList(CollectionUtils.sizeOrDefault(veldaDexThumbModelList, 10));
                for (VeldaDexThumbModel veldaDexThumbModel : veldaDexThumbModelList) {
                    VeldaDex filterType = veldaDexThumbModel.veldaDex;
                    // Thumbnail models are matched on the same id. A matching model is copied with
                    // newName and the renamed filter, and the others pass through as they are.
                    if (filterType instanceof VeldaDex.UserFilter && this.filterId == ((VeldaDex.UserFilter) filterType).getId()) {
                        veldaDexThumbModel = VeldaDexThumbModel.copy(veldaDexThumbModel, this.newName, null, userFilter, 6);
                    }
                    updatedThumbModels.add(veldaDexThumbModel);
                }

                // Re-key the entry stored under the old preset name to the new name.
                Map presetMap = veldaDexViewModel.getPresetMap();
                Map renamedPresetMap = new LinkedHashMap<>(MapsKt.mapCapacity(presetMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) presetMap.entrySet()) {
                    // Insertion order is kept, so {Warm→x, Cool→y} renamed from Warm to Sunset
                    // gives {Sunset→x, Cool→y}. If newName is already a key, both entries land on
                    // it and the one later in iteration wins.
                    renamedPresetMap.put(Intrinsics.areEqual(entry.getKey(), this.oldName) ? this.newName : (String) entry.getKey(),
                            entry.getValue());
                }

                // The mask -75497473 has every bit set except bits 23 (8388608) and 26 (67108864),
                // the positions of veldaDexThumbModelList and userVeldaDexThumbMap. extraMask 127
                // keeps all seven later fields, so every null, false and zero passed below is
                // ignored.
                VeldaDexViewState theViewState = (VeldaDexViewState) veldaDexViewModel.getCurrentValue();

                // Only the thumb models and the user thumb map are replaced; all else comes from the current state.
                veldaDexViewModel.setViewState(VeldaDexViewState.copy$default(theViewState,
                        false,
                        null,
                        0L,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        null,
                        false,
                        0L,
                        0L,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        updatedThumbModels,
                        null,
                        null,
                        renamedPresetMap,
                        null,
                        false,
                        false,
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -75497473,
                        127));

                // The updated preset list is not written into the view state. It goes only to
                // applyAssetSelection, after the new state has been set.
                veldaDexViewModel.applyAssetSelection(updatedPresets);
            }
        } else {
            Throwable error = Result.exceptionOrNull(value);
            // checkNotNull throws if a Failure has no exception, so control never reaches the
            // message lookup without one.
            Intrinsics.checkNotNull(error);
            String message = error.getMessage();
            // An exception with no message falls back to the localized rename error string from
            // the view model's resource manager.
            if (message == null) {
                message = ((StringResolver) veldaDexViewModel.resourceManager).resolve(R.string.error__cant_rename_user_veldadex);
            }
            // The message travels in a SendEventJob for this view model. It is passed with the
            // view model's coroutine scope, the default dispatcher and the default start mode. The
            // view state is left as it was on this path.
            l3.Q0(veldaDexViewModel.coroutineScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    new SendEventJob(veldaDexViewModel, message, null));
        }
        // Both branches return Unit, so callers see the outcome only through the view model's
        // state or the sent event.
        return Unit.INSTANCE;
    }
}
