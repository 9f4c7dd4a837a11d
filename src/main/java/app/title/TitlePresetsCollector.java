/*
 * Turns each emission of titles grouped by their custom flag into the title library list, then
 * writes that list into the view model's state. The list always holds a custom section header, the
 * custom titles, a default section header and the default titles, with each title wrapped in a
 * TitleItem. For example, {true: [A], false: [B, C]} becomes [custom header, A, default header, B,
 * C].
 */
package app.title;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import app.media3.ViewStrings;
import app.presentation.StringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TitlePresetsCollector implements FlowCollector {
    public final TitleEditorViewModel viewModel;

    public TitlePresetsCollector(TitleEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // titles grouped by whether they are custom
        Map map = (Map) value;
        // Either key may be absent: with no custom titles the custom header still shows with
        // nothing under it, and a missing default list is treated as empty.
        Iterable customTitles = (List) map.get(Boolean.TRUE);
        Iterable defaultTitles = (List) map.get(Boolean.FALSE);
        if (defaultTitles == null) {
            defaultTitles = EmptyList.INSTANCE;
        }

        TitleEditorViewModel viewModel = this.viewModel;
        // The state is read before the list is built, then copied afterwards with only the items
        // replaced.
        ViewState state = TitleEditorViewModel.access$getState(viewModel);
        ArrayList items = new ArrayList<>();
        ViewStrings strings = (ViewStrings) viewModel.resourceRepo;
        items.add(new SectionItem(strings.getString(R.string.titles_library__custom_section),
                R.drawable.ic_preset_user));
        if (customTitles != null) {
            // collectionSizeOrDefault presizes the list to the source's size when the source is a
            // Collection, and to 10 otherwise.
            ArrayList customItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(customTitles, 10));
            for (TitleModel model : (Iterable<TitleModel>) customTitles) {
                customItems.add(new TitleItem(model));
            }

            items.addAll(customItems);
        }

        items.add(new SectionItem(strings.getString(R.string.titles_library__default_section), R.drawable.ic_preset_title));
        ArrayList defaultItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(defaultTitles, 10));
        for (TitleModel model : (Iterable<TitleModel>) defaultTitles) {
            defaultItems.add(new TitleItem(model));
        }

        items.addAll(defaultItems);
        // The trailing mask 1048567 is 1048575 less 8, the bit for the fourth copy argument, which
        // is where items sits.
        viewModel.setViewState(ViewState.copy(state, null, false, null, items, null, null, false, null, null, null, null, false, false, false, null,
                null, null, null, 1048567));
        return Unit.INSTANCE;
    }
}
