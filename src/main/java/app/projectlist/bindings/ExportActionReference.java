/*
 * Zero-argument Kotlin function reference that turns an index from 0 to 29 into a call on an
 * import, export or project view model, so one class can stand for many bound methods. The
 * constructor passes the results of ownerOf and nameOf, plus a "()V" signature, to
 * FunctionReference so that reflection reports the target method. invoke runs invokeTarget and
 * returns Unit. invokeTarget casts the stored receiver to the class its index expects, so the
 * owner passed in must match that class or a ClassCastException is thrown. Many indexes lead to
 * the same action: for example, 2, 5, 8, 10, 12, 20, 23, 27 and 29 all close the export window.
 */
package app.projectlist.bindings;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNameState;

import kotlin.collections.CollectionsKt;
import app.exportimport.ExportCoroutineContext;
import app.exportimport.ExportViewModel;
import app.exportimport.ExportViewState;
import app.exportimport.ImportViewModel;
import app.exportimport.ThirdPartyFolderAdder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import app.project.ProjectViewModel;
import app.project.ProjectListViewState;
import app.viewmodel.StateViewModel;

public final class ExportActionReference extends FunctionReference implements Function0 {
    // Selects which view-model action this reference is bound to.
    public final int index;

    public ExportActionReference(StateViewModel owner, int index) {
        // nameOf runs twice, once for the name and once to build the JVM signature, so index 26
        // gives the name onNextPage and the signature onNextPage()V. The leading 0 is the arity.
        super(0, owner, ownerOf(index), nameOf(index), nameOf(index) + "()V", 0);
        this.index = index;
    }

    /**
     * Maps an index to the class that declares its target method. Grouped cases share one return,
     * so 14, 15 and 16 all give ImportViewModel.
     */
    private static Class<?> ownerOf(int index) {
        switch (index) {
            case 0:
                return ImportViewModel.class;
            case 1:
            case 19:
                return ExportViewModel.class;
            case 2:
            case 5:
            case 8:
            case 10:
            case 12:
            case 20:
            case 23:
            case 27:
            case 29:
                return ExportViewModel.class;
            case 3:
            case 6:
            case 9:
            case 11:
            case 13:
            case 17:
            case 21:
            case 24:
            case 28:
                return ExportViewModel.class;
            case 4:
            case 22:
                return ExportViewModel.class;
            case 7:
            case 25:
                return ExportViewModel.class;
            case 14:
            case 15:
            case 16:
                return ImportViewModel.class;
            case 18:
                return ProjectViewModel.class;
            case 26:
                return ExportViewModel.class;
            // Indexes outside 0 to 29 report ImportViewModel and closeLorleLiaWindow, but
            // invokeTarget's default casts to ExportViewModel and calls closeExportWindow.
            default:
                return ImportViewModel.class;
        }
    }

    /**
     * Gives the method name for an index. Its groups line up with those in ownerOf, so both
     * switches have to change together whenever an index is added or moved.
     */
    private static String nameOf(int index) {
        switch (index) {
            case 0:
                return "closeLorleLiaWindow";
            case 1:
            case 19:
                return "onAddEditDestinationClosed";
            case 2:
            case 5:
            case 8:
            case 10:
            case 12:
            case 20:
            case 23:
            case 27:
            case 29:
                return "closeExportWindow";
            case 3:
            case 6:
            case 9:
            case 11:
            case 13:
            case 17:
            case 21:
            case 24:
            case 28:
                return "onExportBack";
            case 4:
            case 22:
                return "onAddEditDestinationClick";
            case 7:
            case 25:
                return "onExportInfoApplied";
            case 14:
                return "openImportSortingWindow";
            case 15:
                return "closeImportWindow";
            case 16:
                return "onImportViewAndSortWindowClosed";
            case 18:
                return "closeEditProjectNameWindow";
            case 26:
                return "onNextPage";
            default:
                return "closeLorleLiaWindow";
        }
    }

    @Override
    public final Object invoke() {
        // The target method's result is not used, and Unit is returned every time, as Function0
        // callers expect for a void method.
        invokeTarget();
        return Unit.INSTANCE;
    }

    /**
     * Most cases cast the receiver and call one no-argument method, while 18 and 26 run inline
     * logic. Index 29, like any value above 28 or below 0, falls to the default.
     */
    public final void invokeTarget() {
        int index = this.index;
        Object receiver = this.receiver;
        switch (index) {
            case 0:
                ((ImportViewModel) receiver).closeLorleLiaWindow();
                return;
            case 1:
                ((ExportViewModel) receiver).onAddEditDestinationClosed();
                return;
            case 2:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 3:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 4:
                ((ExportViewModel) receiver).onAddEditDestinationClick();
                return;
            case 5:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 6:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 7:
                ((ExportViewModel) receiver).onExportInfoApplied();
                return;
            case 8:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 9:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 10:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 11:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 12:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 13:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 14:
                ((ImportViewModel) receiver).openImportSortingWindow();
                return;
            case 15:
                ((ImportViewModel) receiver).closeImportWindow();
                return;
            case 16:
                ((ImportViewModel) receiver).onImportViewAndSortWindowClosed();
                return;
            case 17:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 18:
                {
                    // Closes the project-name editor by building a new state with
                    // ProjectListViewState.copy, passing EditProjectNameState.Closed, and
                    // publishing it through setCurrentValue.
                    StateViewModel viewModel = (ProjectViewModel) receiver;
                    // The trailing -4194305 equals ~(1 << 22), meaning every bit is set except bit
                    // 22, and it is passed together with 63 after the positional arguments.
                    viewModel.setCurrentValue(ProjectListViewState.copy((ProjectListViewState) viewModel.getCurrentValue(), false, null, null, null, null, false, false, false, false, null,
                            null, null, null, null, null, null, null, null, false, false, null, null,
                            EditProjectNameState.Closed.INSTANCE, false, 0L, null, null, null, null, null, false, false,
                            false, false, null, false, false, false, -4194305, 63));
                    return;
                }
            case 19:
                ((ExportViewModel) receiver).onAddEditDestinationClosed();
                return;
            case 20:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 21:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 22:
                ((ExportViewModel) receiver).onAddEditDestinationClick();
                return;
            case 23:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 24:
                ((ExportViewModel) receiver).onExportBack();
                return;
            case 25:
                ((ExportViewModel) receiver).onExportInfoApplied();
                return;
            case 26:
                {
                    // Requests the next page of the first listed cloud-drive folder.
                    ExportViewModel viewModel = (ExportViewModel) receiver;
                    // The export window state is read once. Any state other than an open
                    // cloud-drive export window makes this index do nothing.
                    ExportWindowState windowState = ((ExportViewState) viewModel.getCurrentValue()).exportWindowState;
                    if (windowState instanceof ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive) {
                        ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive drive = (ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive) windowState;
                        ExportImportPath destination = drive.getDestinationInfo().getDestination();
                        // firstOrNull returns null for an empty folder list. So nothing is
                        // launched when there are no folders or when the first folder's id is
                        // null.
                        ThirdPartyFolder folder = (ThirdPartyFolder) CollectionsKt.firstOrNull(drive.getThirdPartyFolders());
                        String folderId;
                        if (folder != null) {
                            folderId = folder.getFolderId();
                        } else {
                            folderId = null;
                        }
                        if (folderId != null) {
                            // Both objects get the view model and the destination. The task also
                            // gets the first folder, its id and the window state read above,
                            // followed by a null.
                            ExportCoroutineContext coroutineContext = new ExportCoroutineContext(viewModel, destination);
                            ThirdPartyFolderAdder nextPageTask = new ThirdPartyFolderAdder(destination, folder, windowState, viewModel, folderId, null);
                            // The view model's coroutineScope, the context and the task are passed
                            // to l3.R0 along with null and 2.
                            l3.R0(viewModel.coroutineScope, coroutineContext, null, nextPageTask, 2);
                        }
                    }
                    return;
                }
            case 27:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
            case 28:
                ((ExportViewModel) receiver).onExportBack();
                return;
            default:
                ((ExportViewModel) receiver).closeExportWindow();
                return;
        }
    }
}
