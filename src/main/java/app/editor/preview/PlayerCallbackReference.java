/*
 * Packs many bound method calls into one Kotlin one-argument function class, choosing the receiver
 * type, reflection metadata and actual call from an integer kind. The constructor hands the
 * receiver and the kind's metadata to FunctionReference. invoke then casts its argument, switches
 * on kind and forwards it to the receiver, mostly through small helpers that group kinds sharing a
 * call. Receivers are DiffDispatcher, ExternalPreviewPresentation, ExportViewModel,
 * TitleEditorViewModel or ImportViewModel. Every call casts the receiver, so each kind must be
 * built with a receiver of the matching type.
 */
package app.editor.preview;

import app.editor2.ViewState;

import app.exportimport.ExportViewModel;
import app.exportimport.ExportViewState;
import app.exportimport.ImportViewModel;
import app.exportimport.ImportViewState;

import app.export.ui.ExportResult;

import app.player4.PlayerViewState;
import app.player4.ProjectAction;

import app.viewmodel.DiffDispatcher;

import app.title.TitleEditorViewModel;
import app.title.TitleStyleUpdate;

import app.viewmodel.DiffDispatcher;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReference;

// One class serves several bound callbacks; kind selects the target and its method.
public final class PlayerCallbackReference extends FunctionReference implements Function1 {

    /**
     * Fixed for the object's lifetime; it drives both the metadata switches and the branches in
     * invoke and the helpers. Values outside 0 to 29 fall to default branches, and those defaults
     * differ: the metadata reports DiffDispatcher render, while invoke calls ImportViewModel.
     */
    public final int kind;

    /**
     * Arity 1 matches Function1, obj becomes the bound receiver that invoke later casts, and the
     * final 0 is passed as the reference's flags.
     */
    public PlayerCallbackReference(Object obj, int i7) {
        super(1, obj, sourceClasses(i7), memberName(i7), signature(i7), 0);
        this.kind = i7;
    }


    /**
     * Owner class reported for the reference. Kinds 1 and 9 report ExternalPreviewPresentation,
     * the export kinds report ExportViewModel, 24 reports TitleEditorViewModel, 29 reports
     * ImportViewModel, and every other value reports DiffDispatcher. These values only describe
     * the reference; invoke picks its target separately.
     */
    private static Class<?> sourceClasses(final int id) {
        switch (id) {
            case 1:
            case 9:
                return ExternalPreviewPresentation.class;
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case 25:
            case 26:
            case 27:
            case 28:
                return ExportViewModel.class;
            case 24:
                return TitleEditorViewModel.class;
            case 29:
                return ImportViewModel.class;
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 17:
            case 22:
            case 23:
            default:
                return DiffDispatcher.class;
        }
    }

    /**
     * Method name reported with the owner, and several kinds share one; 13, 18 and 25 all report
     * onExportDestinationSelected. The string is descriptive only and need not match the method
     * invoke calls, so changing a call in invoke does not change this name.
     */
    private static String memberName(final int id) {
        switch (id) {
            case 1:
            case 9:
                return "playerViewModelRenderEvents";
            case 13:
                return "onExportDestinationSelected";
            case 14:
                return "onLogoutClick";
            case 15:
                return "onAddFolderClick";
            case 16:
                return "popThirdPartyFilesStack";
            case 18:
                return "onExportDestinationSelected";
            case 19:
                return "onLogoutClick";
            case 20:
                return "onAddFolderClick";
            case 21:
                return "popThirdPartyFilesStack";
            case 24:
                return "onSaveStyleClick";
            case 25:
                return "onExportDestinationSelected";
            case 26:
                return "onLogoutClick";
            case 27:
                return "onAddFolderClick";
            case 28:
                return "popThirdPartyFilesStack";
            case 29:
                return "onImportItemSelected";
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 17:
            case 22:
            case 23:
            default:
                return "render";
        }
    }

    /**
     * Descriptor reported for each kind alongside memberName; for example, kind 16 reports
     * popThirdPartyFilesStack taking an int and returning void. When adding a kind, all three
     * metadata switches and invoke need a matching case.
     */
    private static String signature(final int i7) {
        switch (i7) {
            case 1:
            case 9:
                return "playerViewModelRenderEvents(Lcom/pelnodor/luma/ui/screens/player/core/PlayerViewModel$Event;)V";
            case 13:
                return "onExportDestinationSelected(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 14:
                return "onLogoutClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 15:
                return "onAddFolderClick(Ljava/lang/String;)Lcom/pelnodor/luma/ui/custom/exporting/ExportInfoWindow$Result;";
            case 16:
                return "popThirdPartyFilesStack(I)V";
            case 18:
                return "onExportDestinationSelected(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 19:
                return "onLogoutClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 20:
                return "onAddFolderClick(Ljava/lang/String;)Lcom/pelnodor/luma/ui/custom/exporting/ExportInfoWindow$Result;";
            case 21:
                return "popThirdPartyFilesStack(I)V";
            case 24:
                return "onSaveStyleClick(Ljava/lang/String;)V";
            case 25:
                return "onExportDestinationSelected(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 26:
                return "onLogoutClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 27:
                return "onAddFolderClick(Ljava/lang/String;)Lcom/pelnodor/luma/ui/custom/exporting/ExportInfoWindow$Result;";
            case 28:
                return "popThirdPartyFilesStack(I)V";
            case 29:
                return "onImportItemSelected(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel;)V";
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 17:
            case 22:
            case 23:
            default:
                return "render(Ljava/lang/Object;)V";
        }
    }

    /**
     * Returns ExportViewModel.validateFolderName's result for the name, rejecting a null name
     * before the receiver cast. All three branches make the same call, so kind does not change the
     * outcome.
     */
    public final ExportResult lookupByName(String str) {
        switch (kind) {
            case 15:
                Intrinsics.checkNotNullParameter(str, "p0");
                return ((ExportViewModel) receiver).validateFolderName(str);
            case 20:
                Intrinsics.checkNotNullParameter(str, "p0");
                return ((ExportViewModel) receiver).validateFolderName(str);
            default:
                Intrinsics.checkNotNullParameter(str, "p0");
                return ((ExportViewModel) receiver).validateFolderName(str);
        }
    }

    /**
     * Each branch casts obj to the type its target expects, so a wrong argument type fails with
     * ClassCastException. Most branches return Unit, but kinds 15, 20 and 27 return the
     * ExportResult from lookupByName.
     */
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit;
        switch (kind) {
            case 0:
                // Kinds 0, 5 and 22 forward a PlayerViewState to the DiffDispatcher receiver
                // through renderState.
                renderState((PlayerViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                // Kinds 1 and 9 pass the action to the static
                // ExternalPreviewPresentation.clearPlaybackView, with the receiver as the
                // presentation.
                renderPlayerEvents((ProjectAction) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                // Kinds 2 and 6, 3 and 7, and 4 and 8 differ only in the state class they pass to
                // DiffDispatcher.dispatch (app.editor2, app.editor3 and app.player5 respectively).
                handleTrack((ViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                handleClip((app.editor3.ViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 4:
                handleItem((app.player5.ViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 5:
                renderState((PlayerViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 6:
                handleTrack((ViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 7:
                handleClip((app.editor3.ViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 8:
                handleItem((app.player5.ViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 9:
                renderPlayerEvents((ProjectAction) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 10:
                final Object screenState = obj; // a screen's view state (no caller uses kind 10; its type is not shown)
                Intrinsics.checkNotNullParameter(screenState, "p0");
                ((DiffDispatcher) receiver).dispatch(screenState);
                unit = Unit.INSTANCE;
                return unit;
            case 11:
                // Kind 11 sends import screen state straight to the DiffDispatcher receiver,
                // without a helper.
                final ImportViewState importViewState = (ImportViewState) obj;
                Intrinsics.checkNotNullParameter(importViewState, "p0");
                ((DiffDispatcher) receiver).dispatch(importViewState);
                unit = Unit.INSTANCE;
                return unit;
            case 12:
                // Kinds 12, 17 and 23 send export state through handleEvent.
                handleEvent((ExportViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 13:
                // Kinds 13, 18 and 25 and kinds 14, 19 and 26 all go through handlePath, which
                // chooses between selecting a destination and loading its folders by kind.
                handlePath((ExportImportPath) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 14:
                handlePath((ExportImportPath) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 15:
                // Kinds 15, 20 and 27 return the validation result itself rather than Unit.
                return lookupByName((String) obj);
            case 16:
                // Kinds 16, 21 and 28 take a boxed number and pass its int value, so Integer 2
                // becomes selectCloudFolder(2); a Long is narrowed by intValue.
                updateIndex(((Number) obj).intValue());
                unit = Unit.INSTANCE;
                return unit;
            case 17:
                handleEvent((ExportViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 18:
                handlePath((ExportImportPath) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 19:
                handlePath((ExportImportPath) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 20:
                return lookupByName((String) obj);
            case 21:
                updateIndex(((Number) obj).intValue());
                unit = Unit.INSTANCE;
                return unit;
            case 22:
                renderState((PlayerViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 23:
                handleEvent((ExportViewState) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 24:
                // Kind 24 checks the style name, casts the receiver to TitleEditorViewModel and
                // builds a TitleStyleUpdate from that model and the name.
                final String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "p0");
                final TitleEditorViewModel titleEditorViewModel = (TitleEditorViewModel) receiver;
                Objects.requireNonNull(titleEditorViewModel);

                // The update is handed to l3.R0 together with the view model's scope,
                // Dispatchers.IO, null and 2. invoke returns Unit right after that call, without
                // using any result from it.
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                Function2 function2 = new TitleStyleUpdate(titleEditorViewModel, value, null);
                l3.R0(titleEditorViewModel.getScope(), ioDispatcher, null, function2, 2);
                unit = Unit.INSTANCE;
                return unit;
            case 25:
                handlePath((ExportImportPath) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 26:
                handlePath((ExportImportPath) obj);
                unit = Unit.INSTANCE;
                return unit;
            case 27:
                return lookupByName((String) obj);
            case 28:
                updateIndex(((Number) obj).intValue());
                unit = Unit.INSTANCE;
                return unit;
            default:
                // Kind 29 and every kind not matched above end here, so an unknown kind is treated
                // as an import item click and needs an ImportViewModel receiver.
                final ExportImportModel exportImportModel = (ExportImportModel) obj;
                Intrinsics.checkNotNullParameter(exportImportModel, "p0");

                ((ImportViewModel) receiver).onItemClicked(exportImportModel);

                unit = Unit.INSTANCE;
                return unit;
        }
    }

    /**
     * Passes the index to ExportViewModel.selectCloudFolder; every branch makes the same call.
     */
    public final void updateIndex(int i7) {
        switch (kind) {
            case 16:
                ((ExportViewModel) receiver).selectCloudFolder(i7);
                return;
            case 21:
                ((ExportViewModel) receiver).selectCloudFolder(i7);
                return;
            default:
                ((ExportViewModel) receiver).selectCloudFolder(i7);
                return;
        }
    }

    /**
     * The only helper whose outcome depends on kind. Kinds 13, 18 and 25 call selectDestination;
     * 14, 19, 26 and any other kind take the default branch and call loadDestinationFolders.
     */
    public final void handlePath(ExportImportPath path) {
        switch (kind) {
            case 13:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) receiver).selectDestination(path);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) receiver).loadDestinationFolders(path);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) receiver).selectDestination(path);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) receiver).loadDestinationFolders(path);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) receiver).selectDestination(path);
                return;
            default:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) receiver).loadDestinationFolders(path);
                return;
        }
    }

    /**
     * Dispatches export state to the DiffDispatcher receiver after a null check; all branches are
     * identical.
     */
    public final void handleEvent(final ExportViewState exportViewState) {

        switch (kind) {
            case 12:
                Intrinsics.checkNotNullParameter(exportViewState, "p0");
                ((DiffDispatcher) this.receiver).dispatch(exportViewState);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(exportViewState, "p0");
                ((DiffDispatcher) this.receiver).dispatch(exportViewState);
                return;
            default:
                Intrinsics.checkNotNullParameter(exportViewState, "p0");
                ((DiffDispatcher) this.receiver).dispatch(exportViewState);
                return;
        }
    }

    /**
     * Both branches call clearPlaybackView with the receiver cast to ExternalPreviewPresentation,
     * after rejecting a null action.
     */
    public final void renderPlayerEvents(ProjectAction action) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(action, "p0");
                ExternalPreviewPresentation.clearPlaybackView((ExternalPreviewPresentation) receiver, action);
                return;
            default:
                Intrinsics.checkNotNullParameter(action, "p0");
                ExternalPreviewPresentation.clearPlaybackView((ExternalPreviewPresentation) receiver, action);
                return;
        }
    }

    /**
     * Null-checks the state and dispatches it to the DiffDispatcher receiver; the three branches
     * are identical.
     */
    public final void renderState(PlayerViewState state) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "p0");
                ((DiffDispatcher) receiver).dispatch(state);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(state, "p0");
                ((DiffDispatcher) receiver).dispatch(state);
                return;
            default:
                Intrinsics.checkNotNullParameter(state, "p0");
                ((DiffDispatcher) receiver).dispatch(state);
                return;
        }
    }

    /**
     * Same dispatch for either branch, taking app.player5 view state.
     */
    public final void handleItem(final app.player5.ViewState viewState) {
        switch (kind) {
            case 4:
                Intrinsics.checkNotNullParameter(viewState, "p0");
                ((DiffDispatcher) receiver).dispatch(viewState);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewState, "p0");
                ((DiffDispatcher) receiver).dispatch(viewState);
                return;
        }
    }

    /**
     * Same dispatch for either branch, taking app.editor2 view state.
     */
    public final void handleTrack(final ViewState trackState) {
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(trackState, "p0");
                ((DiffDispatcher) receiver).dispatch(trackState);
                return;
            default:
                Intrinsics.checkNotNullParameter(trackState, "p0");
                ((DiffDispatcher) receiver).dispatch(trackState);
                return;
        }
    }

    /**
     * Same dispatch for either branch, taking app.editor3 view state.
     */
    public final void handleClip(final app.editor3.ViewState clipState) {
        switch (kind) {
            case 3:
                Intrinsics.checkNotNullParameter(clipState, "p0");
                ((DiffDispatcher) receiver).dispatch(clipState);
                return;
            default:
                Intrinsics.checkNotNullParameter(clipState, "p0");
                ((DiffDispatcher) receiver).dispatch(clipState);
                return;
        }
    }
}
