/*
 * Callback that takes a boxed result holding a list of video filters and rebuilds the presets view
 * state from it. On failure it only checks that the failure is non-null and leaves the state
 * alone. On success it filters the list and stores it, builds a sectioned list of user and fixed
 * presets and stores that, calls updateSelectedPresets, then clears one list slot. Each step reads
 * the state that the step before wrote, so the order of the setViewState calls matters.
 */
package app.presets3;

import app.filter.label.VideoFilterLabels;
import app.presentation.StringResolver;
import app.presets.ui.PresetItem;
import app.presets.ui.SectionItem;
import base.ResultBox;
import core.ResultValues;
import kotlin.Result.Failure;
import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class PresetListUpdater extends Lambda implements Function1 {
    public final PresetsViewModel viewModel;

    public PresetListUpdater(PresetsViewModel presetsViewModel) {
        super(1);
        this.viewModel = presetsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes the Result; a Failure value takes the first branch.
        Object obj2 = ResultValues.unbox(obj);
        boolean isFailure = obj2 instanceof Failure;
        PresetsViewModel presetsViewModel = this.viewModel;
        // The failure branch changes no state and still returns Unit.
        if (isFailure) {
            Intrinsics.checkNotNull(ResultBox.failure(obj2));
        } else {
            if (obj2 instanceof Failure) {
                obj2 = null;
            }
            // A null success value throws here rather than reaching the cast.
            Intrinsics.checkNotNull(obj2);
            List list = (List) obj2;
            presetsViewModel.getClass();
            List filteredList = PresetsViewModel.filterVideoPresetFilters(list);
            PresetViewState presetViewState = (PresetViewState) presetsViewModel.getCurrentValue();
            // Builds a new state from the current one, with the filtered list as the only non-null
            // list passed to copy.
            presetViewState = PresetViewState.copy(
                    presetViewState,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    filteredList,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    2097023
            );
            presetsViewModel.setViewState(presetViewState);

            StringResolver stringResolver = (StringResolver) presetsViewModel.resourceManager;
            SectionItem sectionItem = new SectionItem(stringResolver.getString(R.string.presets__user_video_effects), R.drawable.ic_preset_user);
            PresetViewState presetViewState2 = (PresetViewState) presetsViewModel.getCurrentValue();
            ArrayList arrayList = new ArrayList();
            // Reads the presets back from the state just stored, so this must stay after
            // setViewState; user filters go into the first section.
            for (Object obj3 : presetViewState2.videoFilterPresets) {
                if (obj3 instanceof VideoFilter.UserFilter) {
                    arrayList.add(obj3);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSize(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                VideoFilter.UserFilter userFilter = (VideoFilter.UserFilter) it.next();
                VideoFilterLabels videoFilterNamesMapper = presetsViewModel.videoFilterNamesMapper;
                // Each item is titled from labelFor(filter, false).title and keeps the filter
                // itself.
                arrayList2.add(new PresetItem(videoFilterNamesMapper.labelFor(userFilter, false).title, null, userFilter, false));
            }
            SectionItem sectionItem2 = new SectionItem(stringResolver.getString(R.string.presets__fixed_video_effects), R.drawable.ic_presets_video);
            PresetViewState presetViewState3 = (PresetViewState) presetsViewModel.getCurrentValue();
            ArrayList arrayList3 = new ArrayList();
            for (Object obj4 : presetViewState3.videoFilterPresets) {
                if (!(obj4 instanceof VideoFilter.UserFilter)) {
                    arrayList3.add(obj4);
                }
            }
            ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSize(arrayList3, 10));
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                VideoFilter videoFilter = (VideoFilter) it2.next();
                VideoFilterLabels videoFilterNamesMapper2 = presetsViewModel.videoFilterNamesMapper;
                arrayList4.add(new PresetItem(videoFilterNamesMapper2.labelFor(videoFilter, false).title, null, videoFilter, false));
            }
            // Headers are added even when their group is empty. For example, filters [U1, F1, F2],
            // with only U1 a user filter, give user header, U1, fixed header, F1, F2: five
            // entries.
            ArrayList arrayList5 = new ArrayList();
            arrayList5.add(sectionItem);
            arrayList5.addAll(arrayList2);
            arrayList5.add(sectionItem2);
            arrayList5.addAll(arrayList4);
            PresetViewState presetViewState4 = (PresetViewState) presetsViewModel.getCurrentValue();
            // Stores the combined list in two argument positions of copy.
            presetsViewModel.setViewState(PresetViewState.copy(presetViewState4, null, 0L, null, null, null, null, null, null, null, null, null, arrayList5, null, null, null, arrayList5, 1015807));
            // Runs only after the combined list is in the state.
            presetsViewModel.updateSelectedPresets();
            PresetViewState presetViewState5 = (PresetViewState) presetsViewModel.getCurrentValue();
            // Passes an empty list in the position that took the combined list two lines up, and
            // leaves the other position out.
            presetsViewModel.setViewState(PresetViewState.copy(presetViewState5, null, 0L, null, null, null, null, null, null, null, null, null, EmptyList.INSTANCE, null, null, null, null, 2064383));
        }
        return Unit.INSTANCE;
    }
}
