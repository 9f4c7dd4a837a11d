/*
 * Reacts to title events from a flow. When an AudioPreset arrives and the screen already holds
 * presets, it merges the preset's user filters into the view model's preset list, matching entries
 * by key name. It then stores the merged list in the view state and asks the view model to apply
 * the filter assets. Events of other types, and events that arrive while the preset list is empty,
 * change nothing; emit then only returns Unit.
 */
package app.audio.filters2;

import app.transfer.AudioPreset;
import app.transfer.TitleEvent;
import kotlin.Unit;
import collections.CollectionUtils;
import collections.ListUtils;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;

final public class RemoveDeletedFiltersCollector implements FlowCollector {

    public final AudioFiltersViewModel viewModel;

    public RemoveDeletedFiltersCollector(AudioFiltersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        TitleEvent titleEvent2 = (TitleEvent) value;
        if (titleEvent2 instanceof AudioPreset && (!AudioFiltersViewModel.currentState(viewModel).audioFilterPresets.isEmpty())) {
            AudioPreset preset = (AudioPreset)titleEvent2;
            Iterable userAudioFilters = preset.userAudioFilterList;
            // Holds the key names of the incoming user filters; the int argument only sets the
            // list's initial capacity.
            ArrayList userFilterKeyNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(userAudioFilters, 10));
            Iterator it = userAudioFilters.iterator();
            while (it.hasNext()) {
                userFilterKeyNames.add(((AudioFilter.UserFilter)it.next()).getKeyName());
            }

            AudioFilterViewState audioFilterViewState = (AudioFilterViewState)viewModel.getCurrentValue();
            Iterable audioFilterPresets = audioFilterViewState.audioFilterPresets;

            // Presets whose key names come with the event are replaced by the event's user filters
            ArrayList audioFilterPresetsFiltered = new ArrayList();
            Iterator it2 = audioFilterPresets.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                // The list contains check is linear, so the cost grows with presets times incoming
                // filters. Example: incoming keys A and B against presets A, C and D keep only C
                // and D.
                if (!userFilterKeyNames.contains(((AudioFilter)next).getKeyName())) {
                    audioFilterPresetsFiltered.add(next);
                }
            }

            // The combined list holds the event's user filters plus the surviving presets, giving
            // A, B, C and D in the example above.
            ArrayList userAudioFiltersCombined = ListUtils.plusCollection(preset.userAudioFilterList, audioFilterPresetsFiltered);
            viewModel.setViewState(AudioFilterViewState.copy$default((AudioFilterViewState)viewModel.getCurrentValue(), false, null, null, null, userAudioFiltersCombined, null, null, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, null, null, null, null, 2147483615));
            // Runs only after the merged list has been stored in the view state.
            viewModel.applyAudioFilterAssets();
        }
        return Unit.INSTANCE;
    }
}
