/*
 * Collects title events and merges imported user filters into the presets. Only ImportCommand
 * events are handled, and only while the current preset list is non-empty. Presets whose key name
 * matches an imported filter are removed and the imported filters are placed in front. The result
 * is written to the state before updateVeldaDexState is called.
 */
package app.obvidor;

import app.transfer.ImportCommand;
import app.transfer.TitleEvent;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class UserFilterRemover implements FlowCollector {
    public final VeldaDexViewModel viewModel;

    public UserFilterRemover(VeldaDexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object event, Continuation continuation) {
        TitleEvent titleEvent = (TitleEvent) event;

        if (titleEvent instanceof ImportCommand) {
            VeldaDexViewModel viewModel = this.viewModel;

            // With no presets yet, the import is dropped entirely and nothing is merged or
            // written.
            if (!VeldaDexViewModel.stateOf(viewModel).veldaDexPresets.isEmpty()) {
                ImportCommand importCommand = (ImportCommand) titleEvent;
                Iterable importedFilters = importCommand.items;

                Collection keyNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(importedFilters, 10));
                for (Iterator iterator = importedFilters.iterator(); iterator.hasNext();) {
                    // Every imported item must be a UserFilter, otherwise this cast throws.
                    VeldaDex.UserFilter userFilter = (VeldaDex.UserFilter) iterator.next();
                    keyNames.add(userFilter.getKeyName());
                }

                VeldaDexViewState currentState = (VeldaDexViewState) viewModel.getCurrentValue();
                Iterable presets = currentState.veldaDexPresets;
                ArrayList filteredPresets = new ArrayList();

                for (Iterator iterator = presets.iterator(); iterator.hasNext();) {
                    Object preset = iterator.next();
                    // Matching is by key name alone and applies to presets of any VeldaDex kind.
                    if (!keyNames.contains(((VeldaDex) preset).getKeyName())) {
                        filteredPresets.add(preset);
                    }
                }

                // Imported items come first, followed by the kept presets. Example: presets with
                // keys a, b and c and an import with key b give [imported b, a, c].
                ArrayList combined = (ArrayList) kotlin.collections.CollectionsKt.plus(importCommand.items, filteredPresets);
                VeldaDexViewState updatedState = VeldaDexViewState.copy(
                    (VeldaDexViewState) viewModel.getCurrentValue(),
                    false, null, 0L, null, null, false, null,
                    false, null, null, false, 0L, 0L, false,
                    null, null, combined, null, null, null,
                    false, null, null, null, null, null, null,
                    false, false, null, 0, 0, null,
                    null, null, null, null, -131073,
                    127
                );

                viewModel.setViewState(updatedState);
                // Called only after the merged list has been written with setViewState.
                viewModel.updateVeldaDexState();
            }
        }

        return Unit.INSTANCE;
    }
}
