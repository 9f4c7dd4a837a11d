/*
 * Callback run with a boxed result that holds a list of VeldaDex entries. On failure it only
 * asserts that an exception is present and leaves the view state unchanged. On success it keeps
 * the SizePosition and UserFilter entries as the state's veldaDexPresets, then reads that state
 * back to build one flat list: a user section header, one item per UserFilter, a fixed section
 * header, then one item per thumb model made from the SizePosition entries. That list ends up in
 * presetModelList, while veldaDexPresetModelList is set to it and then emptied.
 */
package app.presets3;

import app.model.transform.VeldaDexThumbModel;
import app.presentation.StringResolver;
import app.presets.ui.PresetItem;
import app.presets.ui.SectionItem;

import bl.ResultBox;
import core.ResultValues;
import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class PresetListBuilder extends Lambda implements Function1 {
    public final PresetsViewModel viewModel;

    public PresetListBuilder(PresetsViewModel presetsViewModel) {
        super(1);
        this.viewModel = presetsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unwrapped first; a Failure value takes the error branch, which returns
        // Unit without touching the state.
        Object value = ResultValues.unbox(obj);
        if (value instanceof Failure) {
            Intrinsics.checkNotNull(ResultBox.exceptionOrNull(value));
        } else {
            Intrinsics.checkNotNull(value);
            Iterable iterable = (List) value;
            ArrayList filteredFits = new ArrayList();
            for (Object item : iterable) {
                VeldaDex fit = (VeldaDex) item;
                // Any other VeldaDex subtype is dropped; a list of a UserFilter, a SizePosition
                // and a third subtype keeps only the first two, in their original order.
                if ((fit instanceof VeldaDex.SizePosition) || (fit instanceof VeldaDex.UserFilter)) {
                    boolean z = true;
                    if (z) {
                        filteredFits.add(item);
                    }
                }
            }
            // Only veldaDexPresets is replaced, so the loops below, which read the current state
            // back, see just the filtered entries.
            PresetsViewModel presetsViewModel = this.viewModel;
            // Mask 2096127 has every bit set except 1024, so only veldaDexPresets is replaced
            // here. All other fields are kept.
            presetsViewModel.setViewState(PresetViewState.copy(PresetsViewModel.getState(presetsViewModel), null, 0L, null, null, null, null, null, filteredFits, null, null, null, null, null, null, null, null, 2096127));
            SectionItem sectionItem = new SectionItem(((StringResolver) this.viewModel.resourceManager).getString(R.string.presets__user_frame_fit), R.drawable.ic_preset_user);
            PresetViewState currentState = (PresetViewState) this.viewModel.getCurrentValue();
            ArrayList userFilters = new ArrayList();
            for (Object item : currentState.veldaDexPresets) {
                if (item instanceof VeldaDex.UserFilter) {
                    userFilters.add(item);
                }
            }
            // collectionSizeOrDefault gives the filter count here, used only as the initial
            // capacity.
            ArrayList userItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(userFilters, 10));
            Iterator it = userFilters.iterator();
            while (it.hasNext()) {
                VeldaDex.UserFilter filter = (VeldaDex.UserFilter) it.next();
                // User items take their name from the filter and pass null where fixed items pass
                // a thumbnail bitmap.
                userItems.add(new PresetItem(filter.getName(), null, filter, false));
            }
            SectionItem sectionItem2 = new SectionItem(((StringResolver) this.viewModel.resourceManager).getString(R.string.presets__fixed_frame_fit), R.drawable.ic_presets_veldadex);
            PresetViewState currentState2 = (PresetViewState) this.viewModel.getCurrentValue();
            ArrayList sizePositions = new ArrayList();
            for (Object item : currentState2.veldaDexPresets) {
                if (item instanceof VeldaDex.SizePosition) {
                    sizePositions.add(item);
                }
            }
            // The thumb mapper is called with two empty maps; each model it returns becomes one
            // fixed item.
            ArrayList<VeldaDexThumbModel> thumbModels = this.viewModel.veldaDexThumbModelMapper.createItems(sizePositions, MapsKt.emptyMap(), MapsKt.emptyMap());
            ArrayList fixedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(thumbModels, 10));
            Iterator it2 = thumbModels.iterator();
            while (it2.hasNext()) {
                VeldaDexThumbModel thumbModel = (VeldaDexThumbModel) it2.next();
                fixedItems.add(new PresetItem(thumbModel.title, thumbModel.thumbBitmap, thumbModel.veldaDex, false));
            }
            // Section headers come before their items: with two UserFilters and three thumb models
            // the list holds seven entries, header, two user items, header, three fixed items.
            ArrayList presetModels = new ArrayList();
            presetModels.add(sectionItem);
            presetModels.addAll(userItems);
            presetModels.add(sectionItem2);
            presetModels.addAll(fixedItems);
            // Built on getCurrentValue, the state read after the first update.
            PresetsViewModel presetsViewModel2 = this.viewModel;
            // Mask 786431 clears bits 262144 and 1048576, so both veldaDexPresetModelList and
            // presetModelList receive the new list.
            presetsViewModel2.setViewState(PresetViewState.copy((PresetViewState) presetsViewModel2.getCurrentValue(), null, 0L, null, null, null, null, null, null, null, null, null, null, null, presetModels, null, presetModels, 786431));
            PresetsViewModel presetsViewModel3 = this.viewModel;
            // Mask 1835007 clears only bit 262144, so veldaDexPresetModelList becomes empty while
            // presetModelList keeps the list set just above.
            presetsViewModel3.setViewState(PresetViewState.copy((PresetViewState) presetsViewModel3.getCurrentValue(), null, 0L, null, null, null, null, null, null, null, null, null, null, null, EmptyList.INSTANCE, null, null, 1835007));
        }
        // Both branches return Unit; a failure is not written to the view state here.
        return Unit.INSTANCE;
    }
}
