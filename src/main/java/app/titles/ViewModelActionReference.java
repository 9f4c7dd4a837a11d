/*
 * Wraps one no-argument view model action as a Kotlin Function0, bound to a view model receiver
 * and selected by an integer id. The constructor derives the owner class and method name from the
 * id. invoke delegates to perform, which casts the receiver to that id's view model type and runs
 * the action. Several ids lead to the same action: 1 and 16, 4 and 7, 5 and 8, 9 and 20, 10 and
 * 17, 11 and 19, 12 and 21, and 23 through 27. Some actions call a view model method directly;
 * others build a task and pass it to l3.R0 with the view model's scope.
 */
package app.titles;

import app.viewmodel.StateViewModel;
import app.editing.DeleteEditorMarkersTask;
import app.editor3.EditorViewModel;
import app.exportimport.DownloadSelectedItemsTask;
import app.exportimport.ExportViewModel;
import app.exportimport.ImportViewModel;
import app.exportimport.LoadNextPageTask;
import app.gallery.LorleLiaOpenUpdater;
import app.gallery.GalleryUiState;
import app.gallery.GalleryViewModel;
import app.markers.DeleteAllMarkersTask;
import app.player4.PlayerViewModel;
import app.title.ViewState;
import app.title.TitleEditorViewModel;

import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.domain.entity.gallery.SearchMediaLibrary;
import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState;
import com.pelnodor.luma.domain.entity.title.TitleLayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Function reference to a no-argument view model action; classId selects the target action.
 */
public final class ViewModelActionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    /**
     * Fixed at construction, and keys perform, ownerOf and nameOf. For ids 0 to 29 the receiver
     * must be of the class ownerOf returns, or the cast in perform throws ClassCastException.
     */
    public final int classId;

    public ViewModelActionReference(StateViewModel viewModel, int classId) {
        // Arity 0 and the "()V" descriptor describe a method with no arguments and no result.
        // ownerOf and nameOf are static because no instance state is usable before super returns.
        super(0, viewModel, ownerOf(classId), nameOf(classId), nameOf(classId) + "()V", 0);
        this.classId = classId;
    }

    /**
     * Maps an id to the class that declares the referenced method; id 0 reaches the default branch
     * and gets TitleEditorViewModel.
     */
    private static Class<?> ownerOf(int classId) {
        // Ids 1, 9 to 12 and 16 to 21 belong to import; 2 to 8 to export; 13 to 15 and 22 to 27 to
        // the gallery; 28 and 29 go to two different PlayerViewModel classes.
        switch (classId) {
            case 1:
            case 9:
            case 10:
            case 11:
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                return ImportViewModel.class;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return ExportViewModel.class;
            case 13:
            case 14:
            case 15:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return GalleryViewModel.class;
            case 28:
                return PlayerViewModel.class;
            case 29:
                return app.editor2.PlayerViewModel.class;
            default:
                return TitleEditorViewModel.class;
        }
    }

    /**
     * Gives the method name the reference reports; for example, id 13 yields
     * setStoryblocksFolderSearch. Id 0 falls to the default shadow-color name.
     */
    private static String nameOf(int classId) {
        switch (classId) {
            case 1:
                return "closeLorleLiaWindow";
            case 2:
                return "onAddEditDestinationClosed";
            case 3:
                return "onAddEditDestinationClick";
            case 4:
                return "closeExportWindow";
            case 5:
                return "onExportBack";
            case 6:
                return "onExportInfoApplied";
            case 7:
                return "closeExportWindow";
            case 8:
                return "onExportBack";
            case 9:
                return "closeImportWindow";
            case 10:
                return "openImportSortingWindow";
            case 11:
                return "downloadSelectedItems";
            case 12:
                return "onImportViewAndSortWindowClosed";
            case 13:
                return "setStoryblocksFolderSearch";
            case 14:
                return "setCurrentChoiceMediaSearch";
            case 15:
                return "setAllChoiceMediaSearch";
            case 16:
                return "closeLorleLiaWindow";
            case 17:
                return "openImportSortingWindow";
            case 18:
                return "onNextPage";
            case 19:
                return "downloadSelectedItems";
            case 20:
                return "closeImportWindow";
            case 21:
                return "onImportViewAndSortWindowClosed";
            case 22:
                return "onAddEditMainMediaSourcesClick";
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return "closeEditNameWindow";
            case 28:
            case 29:
                return "deleteAllMarkers";
            default:
                return "onChangeShadowColorClick";
        }
    }

    /**
     * Runs the action for classId against the bound receiver. Each branch returns nothing, and
     * branches that build a task hand it to l3.R0 and return straight after.
     */
    public final void perform() {
        int id = classId;
        // receiver is the view model held by the function reference base class, taken from the
        // constructor's second argument.
        Object receiver = this.receiver;
        switch (id) {
            case 0:
                {
                    // Id 0: with no selected layer nothing happens. Otherwise the state is
                    // replaced by a copy$default copy whose color selection is an Open.ForShadow
                    // built from the layer's current shadow color.
                    StateViewModel viewModel = (TitleEditorViewModel) receiver;
                    TitleLayer titleLayer = ((ViewState) viewModel.getState()).selectedLayer;
                    if (titleLayer != null) {
                        viewModel.setState(ViewState.copy$default((ViewState) viewModel.getState(), null, false, null, null, null, null, false, null, null, null,
                                new TitleColorSelectionState.Open.ForShadow(titleLayer.getStyle().getShadowAttributes()
                                .getColor()), false, false, false, null, null, null, null, 1046527));
                    }
                    return;
                }
            case 1:
                ((ImportViewModel) receiver).closeLorleLiaWindow();
                return;
            case 2:
                ((ExportViewModel) receiver).onAddEditDestinationClosed();
                return;
            case 3:
                ((ExportViewModel) receiver).onAddEditDestinationClick();
                return;
            case 4:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 5:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 6:
                ((ExportViewModel) receiver).onExportInfoApplied();
                return;
            case 7:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 8:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 9:
                ((ImportViewModel) receiver).closeImportWindow();
                return;
            case 10:
                ((ImportViewModel) receiver).openImportSortingWindow();
                return;
            case 11:
                {
                    // Ids 11 and 19 run this same sequence: a DownloadSelectedItemsTask for this
                    // view model, with a null last argument, goes to l3.R0 along with the view
                    // model's scope and dispatcher.
                    ImportViewModel importViewModel = (ImportViewModel) receiver;
                    CoroutineExceptionHandler dispatcher = importViewModel.getDispatcher();
                    DownloadSelectedItemsTask task = new DownloadSelectedItemsTask(importViewModel, null);
                    l3.R0(importViewModel.scope, dispatcher, null, task, 2);
                    return;
                }
            case 12:
                ((ImportViewModel) receiver).onImportViewAndSortWindowClosed();
                return;
            case 13:
                ((GalleryViewModel) receiver).setStoryblocksFolderSearch();
                return;
            case 14:
                ((GalleryViewModel) receiver).setCurrentChoiceMediaSearch();
                return;
            case 15:
                {
                    GalleryViewModel gallery = (GalleryViewModel) receiver;
                    GalleryUiState state = (GalleryUiState) gallery.getState();
                    SearchMediaLibrary library = SearchMediaLibrary.All;
                    // The switch to the All library happens only when All is not already selected,
                    // so calling again while All is active changes nothing.
                    if (state.searchMediaLibrary != library) {
                        gallery.setSearchLibrary(gallery.getResourceManager().getString(R.string.gallery_search_all), library);
                        // The query is read from state after setSearchLibrary, so the search
                        // reruns with the current query under the new library.
                        gallery.updateSearchQuery(((GalleryUiState) gallery.getState()).query);
                    }
                    return;
                }
            case 16:
                ((ImportViewModel) receiver).closeLorleLiaWindow();
                return;
            case 17:
                ((ImportViewModel) receiver).openImportSortingWindow();
                return;
            case 18:
                {
                    ImportViewModel importViewModel = (ImportViewModel) receiver;
                    // Only the most recent import state counts: an empty list, or a last state
                    // that is not SourceOpen, leaves open null.
                    Object lastState = kotlin.collections.CollectionsKt.lastOrNull(importViewModel.getImportStates());
                    ImportState.SourceOpen open;
                    if (lastState instanceof ImportState.SourceOpen) {
                        open = (ImportState.SourceOpen) lastState;
                    } else {
                        open = null;
                    }
                    String folderId;
                    if (open != null) {
                        folderId = open.getFolderId();
                    } else {
                        folderId = null;
                    }
                    // Without a folder id no next page is requested; for example, a SourceOpen
                    // whose getFolderId returns null does nothing.
                    if (folderId != null) {
                        CoroutineExceptionHandler dispatcher = importViewModel.getDispatcher();
                        LoadNextPageTask task = new LoadNextPageTask(importViewModel, open, folderId, null);
                        l3.R0(importViewModel.scope, dispatcher, null, task, 2);
                    }
                    return;
                }
            case 19:
                {
                    // Same sequence as id 11.
                    ImportViewModel importViewModel = (ImportViewModel) receiver;
                    CoroutineExceptionHandler dispatcher = importViewModel.getDispatcher();
                    DownloadSelectedItemsTask task = new DownloadSelectedItemsTask(importViewModel, null);
                    l3.R0(importViewModel.scope, dispatcher, null, task, 2);
                    return;
                }
            case 20:
                ((ImportViewModel) receiver).closeImportWindow();
                return;
            case 21:
                ((ImportViewModel) receiver).onImportViewAndSortWindowClosed();
                return;
            case 22:
                {
                    GalleryViewModel gallery = (GalleryViewModel) receiver;
                    // Id 22 hands a LorleLiaOpenUpdater for this gallery to l3.R0 with the
                    // gallery's scope and dispatcher.
                    l3.R0(gallery.scope, gallery.getDispatcher(), null, new LorleLiaOpenUpdater(gallery, null), 2);
                    return;
                }
            // Ids 23 through 27 all call closeEditNameWindow on the gallery view model.
            case 23:
                ((GalleryViewModel) receiver).closeEditNameWindow();
                return;
            case 24:
                ((GalleryViewModel) receiver).closeEditNameWindow();
                return;
            case 25:
                ((GalleryViewModel) receiver).closeEditNameWindow();
                return;
            case 26:
                ((GalleryViewModel) receiver).closeEditNameWindow();
                return;
            case 27:
                ((GalleryViewModel) receiver).closeEditNameWindow();
                return;
            case 28:
                {
                    PlayerViewModel markers = (PlayerViewModel) receiver;
                    // Unlike the other task branches, this one passes null in place of a
                    // dispatcher and 3 as the last argument.
                    l3.R0(markers.scope, null, null, new DeleteAllMarkersTask(markers, null), 3);
                    return;
                }
            default:
                {
                    // Id 29 lands here; the receiver must be the editor2 PlayerViewModel, not the
                    // player4 one used by id 28.
                    app.editor2.PlayerViewModel editor = (app.editor2.PlayerViewModel) receiver;
                    // Runs on the IO dispatcher rather than the view model's own
                    // dispatcher.
                    l3.R0(editor.scope, kotlinx.coroutines.Dispatchers.getIO(), null, new DeleteEditorMarkersTask(editor, null), 2);
                    return;
                }
        }
    }

    /**
     * Every case calls perform and returns Unit, so the result never depends on classId; the
     * switch only repeats the dispatch that perform already does.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            case 5:
                perform();
                return unit;
            case 6:
                perform();
                return unit;
            case 7:
                perform();
                return unit;
            case 8:
                perform();
                return unit;
            case 9:
                perform();
                return unit;
            case 10:
                perform();
                return unit;
            case 11:
                perform();
                return unit;
            case 12:
                perform();
                return unit;
            case 13:
                perform();
                return unit;
            case 14:
                perform();
                return unit;
            case 15:
                perform();
                return unit;
            case 16:
                perform();
                return unit;
            case 17:
                perform();
                return unit;
            case 18:
                perform();
                return unit;
            case 19:
                perform();
                return unit;
            case 20:
                perform();
                return unit;
            case 21:
                perform();
                return unit;
            case 22:
                perform();
                return unit;
            case 23:
                perform();
                return unit;
            case 24:
                perform();
                return unit;
            case 25:
                perform();
                return unit;
            case 26:
                perform();
                return unit;
            case 27:
                perform();
                return unit;
            case 28:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
