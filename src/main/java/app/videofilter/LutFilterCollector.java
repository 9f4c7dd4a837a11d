/*
 * Collects updated LUT filters and merges each one into the view model's preset list, replacing
 * any preset that has the same key name. A null emission or an empty preset list leaves the state
 * untouched. When the view state is resumed, a DelayedLutFilterApplier built for the new filter is
 * handed to l3.R0 with the view model's scope.
 */
package app.videofilter;

import collections.ListUtils;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LutFilterCollector implements FlowCollector {
    public final VideoFiltersViewModel viewModel;

    public LutFilterCollector(VideoFiltersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        VideoFilter.LutFilter lutFilter = (VideoFilter.LutFilter) obj;
        // Null emissions are ignored and still complete with Unit.
        if (lutFilter != null) {
            VideoFiltersViewModel videoFiltersViewModel = this.viewModel;
            // While no presets are loaded, the update is dropped instead of producing a one-item
            // list.
            if (!VideoFiltersViewModel.getViewState(videoFiltersViewModel).videoFilterPresets.isEmpty()) {
                // Replace any preset with the same key by the updated LUT filter
                VideoFilterViewState currentValue = (VideoFilterViewState) videoFiltersViewModel.getCurrentValue();
                List presetList = currentValue.videoFilterPresets;
                VideoFilter filter = lutFilter;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = presetList.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Key names are compared with areEqual, so two null key names also match.
                    // Example: presets A, B, C, where B shares the new filter's key, leave A and
                    // C.
                    if (!Intrinsics.areEqual(((VideoFilter) next).getKeyName(), filter.getKeyName())) {
                        arrayList.add(next);
                    }
                }
                // The filtered list and the new filter go to ListUtils.replaceOrAdd, and its
                // result becomes the new preset list.
                ArrayList videoFilterPresets = ListUtils.replaceOrAdd(filter, arrayList);
                // Mask -129 clears only bit 7, so the eighth argument, the presets, is the one
                // field replaced.
                videoFiltersViewModel.setViewState(VideoFilterViewState.copy$default((VideoFilterViewState) videoFiltersViewModel.getCurrentValue(), false, false, null, null, null, 0L, 0L, videoFilterPresets, null, null, null, null, false, false, false, 0L, null, null, null, false, null, false, null, 0, null, false, false, false, false, null, 0, 0, null, null, null, null, -129, 31));
                // isResumed is read from the state just written, not from the snapshot taken
                // before the merge.
                if (((VideoFilterViewState) videoFiltersViewModel.getCurrentValue()).isResumed) {
                    DelayedLutFilterApplier delayedLutFilterApplier = new DelayedLutFilterApplier(videoFiltersViewModel, lutFilter,  null);
                    l3.R0(videoFiltersViewModel.coroutineScope, null, null, delayedLutFilterApplier, 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
