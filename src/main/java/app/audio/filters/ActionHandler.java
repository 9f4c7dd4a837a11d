/*
 * Turns an integer index into a call on an export, import or title editor view model, so one class
 * can stand in for many different no-argument callbacks. The constructor uses that index to work
 * out the owning class, method name and JVM descriptor that the Kotlin function reference reports.
 * perform switches on the same index to run the matching body. Callers such as ScreenLambda pass a
 * view model and a fixed index: index 1 wires an add-or-edit-destination click, and index 3 wires
 * a window-closed event. invoke delegates to perform and returns Unit, so the object can be used
 * wherever Kotlin expects a no-argument function returning Unit.
 */
package app.audio.filters;

import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState;
import com.pelnodor.luma.domain.entity.title.TitleLayer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.exportimport.ExportViewModel;
import app.exportimport.ImportViewModel;
import app.media3.PredicateDispatcher;
import app.title.LayerSelector;
import app.title.TitleEditorViewModel;
import app.title.ViewState;
import app.viewmodel.StateViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

// Bound reference to a no-argument action of an export, import or title view model, selected by index.
public final class ActionHandler extends FunctionReference implements Function0 {
    /**
     * Chooses both the metadata reported to the superclass and the body perform runs; it is set
     * once in the constructor, so a handler always performs the same action.
     */
    public final int index;

    /**
     * The view model passed to super becomes this.receiver, which perform casts to the type for
     * this index, so a receiver of another view model type throws ClassCastException on the first
     * call; arity 0 matches Function0.
     */
    public ActionHandler(StateViewModel stateViewModel, int i) {
        super(0, stateViewModel, ownerOf(i), nameOf(i), signatureOf(i), 0);
        this.index = i;
    }

    /**
     * Indices 14 and 22 to 24 are reported as import view model methods and 25 to 29 as title
     * editor methods; every other index, including 0, is reported as an export view model method.
     */
    private static Class<?> ownerOf(int i) {
        switch (i) {
            case 14:
            case 22:
            case 23:
            case 24:
                return ImportViewModel.class;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return TitleEditorViewModel.class;
            default:
                return ExportViewModel.class;
        }
    }

    /**
     * Several indices share one name, for example 2, 5, 9, 12, 17 and 20 all name
     * closeExportWindow, because different windows bind separate handler objects to the same
     * method; index 0 falls to the default branch and reports onAddEditDestinationClosed, which is
     * also what perform calls for 0.
     */
    private static String nameOf(int i) {
        switch (i) {
            case 1:
            case 8:
            case 16:
                return "onAddEditDestinationClick";
            case 2:
            case 5:
            case 9:
            case 12:
            case 17:
            case 20:
                return "closeExportWindow";
            case 3:
            case 6:
            case 10:
            case 13:
            case 18:
            case 21:
                return "onExportBack";
            case 4:
            case 11:
            case 19:
                return "onExportInfoApplied";
            case 7:
            case 15:
            default:
                return "onAddEditDestinationClosed";
            case 14:
                return "closeLorleLiaWindow";
            case 22:
                return "closeImportWindow";
            case 23:
                return "openImportSortingWindow";
            case 24:
                return "onImportViewAndSortWindowClosed";
            case 25:
                return "hideFontWindow";
            case 26:
                return "onChangeFaceColorClick";
            case 27:
                return "onChangeEdgeColorClick";
            case 28:
                return "deleteSelectedLayer";
            case 29:
                return "onChangeFontClick";
        }
    }

    /**
     * Appends the JVM descriptor for a method that takes no arguments and returns void, so index 4
     * yields onExportInfoApplied()V.
     */
    private static String signatureOf(int i) {
        return nameOf(i) + "()V";
    }

    /**
     * Different indices that name the same export or import method behave identically here; the
     * title editor indices 25 to 28 edit the view state inline instead of calling a view model
     * method.
     */
    public final void perform() {
        switch (this.index) {
            case 0:
                ((ExportViewModel) this.receiver).onAddEditDestinationClosed();
                return;
            case 1:
                ((ExportViewModel) this.receiver).onAddEditDestinationClick();
                return;
            case 2:
                ((ExportViewModel) this.receiver).closeExportWindow();
                return;
            case 3:
                ((ExportViewModel) this.receiver).onExportBack();
                return;
            case 4:
                ((ExportViewModel) this.receiver).onExportInfoApplied();
                return;
            case 5:
                ((ExportViewModel) this.receiver).closeExportWindow();
                return;
            case 6:
                ((ExportViewModel) this.receiver).onExportBack();
                return;
            case 7:
                ((ExportViewModel) this.receiver).onAddEditDestinationClosed();
                return;
            case 8:
                ((ExportViewModel) this.receiver).onAddEditDestinationClick();
                return;
            case 9:
                ((ExportViewModel) this.receiver).closeExportWindow();
                return;
            case 10:
                ((ExportViewModel) this.receiver).onExportBack();
                return;
            case 11:
                ((ExportViewModel) this.receiver).onExportInfoApplied();
                return;
            case 12:
                ((ExportViewModel) this.receiver).closeExportWindow();
                return;
            case 13:
                ((ExportViewModel) this.receiver).onExportBack();
                return;
            case 14:
                ((ImportViewModel) this.receiver).closeLorleLiaWindow();
                return;
            case 15:
                ((ExportViewModel) this.receiver).onAddEditDestinationClosed();
                return;
            case 16:
                ((ExportViewModel) this.receiver).onAddEditDestinationClick();
                return;
            case 17:
                ((ExportViewModel) this.receiver).closeExportWindow();
                return;
            case 18:
                ((ExportViewModel) this.receiver).onExportBack();
                return;
            case 19:
                ((ExportViewModel) this.receiver).onExportInfoApplied();
                return;
            case 20:
                ((ExportViewModel) this.receiver).closeExportWindow();
                return;
            case 21:
                ((ExportViewModel) this.receiver).onExportBack();
                return;
            case 22:
                ((ImportViewModel) this.receiver).closeImportWindow();
                return;
            case 23:
                ((ImportViewModel) this.receiver).openImportSortingWindow();
                return;
            case 24:
                ((ImportViewModel) this.receiver).onImportViewAndSortWindowClosed();
                return;
            case 25:
                TitleEditorViewModel titlePresenter = (TitleEditorViewModel) this.receiver;
                ViewState viewState = (ViewState) titlePresenter.getCurrentValue();
                // Writes back a copy of the current view state; the trailing mask tells the Kotlin
                // copy helper which arguments replace fields and which fields keep their current
                // value, so the null and false placeholders here do not wipe the rest of the
                // state.
                titlePresenter.setViewState(ViewState.copy(viewState, null, false, null, null, null, null, false, null, null, null, null, false, false, false, null, null, null, null, 1044479));
                return;
            case 26:
                TitleEditorViewModel titlePresenter2 = (TitleEditorViewModel) this.receiver;
                TitleLayer titleLayer = ((ViewState) titlePresenter2.getCurrentValue()).selectedLayer;
                // With no selected layer the click does nothing; otherwise the colour selection
                // opens as ForFace, seeded with the selected layer's current face colour.
                if (titleLayer != null) {
                    ViewState viewState2 = (ViewState) titlePresenter2.getCurrentValue();
                    titlePresenter2.setViewState(ViewState.copy(viewState2, null, false, null, null, null, null, false, null, null, null, new TitleColorSelectionState.Open.ForFace(titleLayer.getStyle().getFaceAttributes().getColor()), false, false, false, null, null, null, null, 1046527));
                }
                return;
            case 27:
                TitleEditorViewModel titlePresenter3 = (TitleEditorViewModel) this.receiver;
                TitleLayer titleLayer2 = ((ViewState) titlePresenter3.getCurrentValue()).selectedLayer;
                // Mirrors the face case but opens the selection as ForEdge, seeded with the
                // layer's current edge colour; it also does nothing when no layer is selected.
                if (titleLayer2 != null) {
                    ViewState viewState3 = (ViewState) titlePresenter3.getCurrentValue();
                    titlePresenter3.setViewState(ViewState.copy(viewState3, null, false, null, null, null, null, false, null, null, null, new TitleColorSelectionState.Open.ForEdge(titleLayer2.getStyle().getEdgeAttributes().getColor()), false, false, false, null, null, null, null, 1046527));
                }
                return;
            case 28:
                TitleEditorViewModel titlePresenter4 = (TitleEditorViewModel) this.receiver;
                TitleLayer titleLayer3 = ((ViewState) titlePresenter4.getCurrentValue()).selectedLayer;
                if (titleLayer3 != null) {
                    // The renderer's layer list is filtered by the selected layer's id, while the
                    // view state list is filtered by a LayerSelector built from the layer object
                    // itself, so the two lists drop the layer by different tests.
                    int id = titleLayer3.getId();
                    ArrayList layers = titlePresenter4.titleEditorRenderer.layers;
                    layers.removeIf(new PredicateDispatcher(22, new androidx.room.d_2(id)));
                    // toMutableList builds a new list, so the list held by the current view state
                    // is not changed in place; the filtered copy reaches the view model only
                    // through updateLayers.
                    ArrayList layerList = (ArrayList) CollectionsKt.toMutableList(((ViewState) titlePresenter4.getCurrentValue()).titleLayerList);
                    CollectionsKt.removeAll(layerList, (Function1) new LayerSelector(titleLayer3, 0));
                    ViewState viewState4 = (ViewState) titlePresenter4.getCurrentValue();
                    titlePresenter4.setViewState(ViewState.copy(viewState4, null, false, null, null, null, null, false, null, null, null, null, false, false, false, null, null, null, null, 1047807));
                    // Runs after the state copy above, so updateLayers starts from the already
                    // updated view state.
                    titlePresenter4.updateLayers(layerList);
                }
                return;
            // Index 29, and any index above it, lands here; it uses the same mask as case 25 but
            // passes true in the boolean slot where case 25 passes false, so the two cases set
            // that field to opposite values.
            default:
                TitleEditorViewModel titlePresenter5 = (TitleEditorViewModel) this.receiver;
                ViewState viewState5 = (ViewState) titlePresenter5.getCurrentValue();
                titlePresenter5.setViewState(ViewState.copy(viewState5, null, false, null, null, null, null, false, null, null, null, null, true, false, false, null, null, null, null, 1044479));
                return;
        }
    }

    /**
     * Returns Unit.INSTANCE because Kotlin callers of Function0 expect a value; the result carries
     * no information.
     */
    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
