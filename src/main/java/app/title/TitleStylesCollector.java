/*
 * Turns each emission of styles grouped by their custom flag into the style library list, but only
 * while a title layer is selected. Each style becomes a row through one LayerSelector built on
 * that layer. The rows follow the same order as the presets list: custom header, custom styles,
 * default header, then default styles. The finished list replaces the items of the current view
 * state. With no selected layer the emission is dropped and the state is left untouched.
 */
package app.title;

import com.luma_touch.lumafusion.edu.R;

import app.media3.ViewStrings;
import app.presentation.StringResolver;

import com.pelnodor.luma.domain.entity.title.TitleLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TitleStylesCollector implements FlowCollector {
    public final TitleEditorViewModel viewModel;

    public TitleStylesCollector(TitleEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // styles grouped by whether they are custom; ignored while no layer is selected
        Map map = (Map) value;
        TitleEditorViewModel viewModel = this.viewModel;
        // The selected layer comes from the state read here, while the state copied below is read
        // again through getCurrentState.
        TitleLayer selectedLayer = TitleEditorViewModel.access$getState(viewModel).selectedLayer;
        if (selectedLayer != null) {
            // One selector is shared by every style in both sections, so all rows are built
            // against the same layer.
            LayerSelector selector = new LayerSelector(selectedLayer, 1);
            Iterable customStyles = (List) map.get(Boolean.TRUE);
            Iterable defaultStyles = (List) map.get(Boolean.FALSE);
            // A missing custom list leaves its section empty under its header, while a missing
            // default list becomes an empty list.
            if (defaultStyles == null) {
                defaultStyles = EmptyList.INSTANCE;
            }

            ViewState state = (ViewState) viewModel.getCurrentState();
            ArrayList items = new ArrayList<>();
            ViewStrings strings = (ViewStrings) viewModel.resourceRepo;
            items.add(new SectionItem(strings.getString(R.string.titles_styles_library__custom_section),
                    R.drawable.ic_preset_user));
            if (customStyles != null) {
                // Presized to the source's size when the source is a Collection, and to 10
                // otherwise.
                ArrayList customItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(customStyles, 10));
                for (Object style : customStyles) {
                    // Whatever the selector returns is added as it is; its type isn't checked
                    // here.
                    customItems.add(selector.invoke(style));
                }

                items.addAll(customItems);
            }

            items.add(new SectionItem(strings.getString(R.string.titles_styles_library__default_section),
                    R.drawable.ic_preset_style));
            ArrayList defaultItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(defaultStyles, 10));
            for (Object style : defaultStyles) {
                defaultItems.add(selector.invoke(style));
            }

            items.addAll(defaultItems);
            // As in the presets list, the mask 1048567 is 1048575 less 8, so only the fourth copy
            // argument, items, is taken from the arguments.
            viewModel.setViewState(ViewState.copy(state, null, false, null, items, null, null, false, null, null, null, null, false, false, false,
                    null, null, null, null, 1048567));
        }

        // Unit is returned on both paths, so an ignored emission still completes normally.
        return Unit.INSTANCE;
    }
}
