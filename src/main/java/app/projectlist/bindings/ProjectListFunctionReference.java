/*
 * Packs eighteen one-argument function references into one class. functionId picks the receiver
 * type, function name and JVM signature passed to FunctionReference, and also the branch that
 * invoke runs. Ids 0 and 1 render a view state on a DiffDispatcher, ids 2, 4 and 5 act on a
 * ProjectViewModel, and ids 3 and 6 to 17 call ExportViewModel methods. For shared argument types
 * invoke forwards to dispatchPath, dispatchExportType or dispatchName, which switch on the same
 * functionId again, so an id must mean the same thing in invoke, the helpers and the three
 * metadata tables.
 */
package app.projectlist.bindings;

import app.exportimport.ExportViewModel;
import app.project.ProjectViewModel;
import app.project.ProjectListViewState;
import app.project.RenameProjectJob;
import app.project.SortingTypeChangeJob;
import app.project.sorting.ProjectSortType;
import app.project.sorting.ProjectSortingWindowState;
import app.projects2.ViewState;
import app.viewmodel.DiffDispatcher;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.google.android.gms.internal.measurement.l3;
import eo.CollectionHelpers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class ProjectListFunctionReference extends FunctionReference implements Function1 {
    /**
     * Expected range 0 to 17. In invoke an id outside 0 to 16 runs the export-type branch, while
     * the three metadata tables answer render for ids above 17 or below 0.
     */
    public final int functionId;

    public ProjectListFunctionReference(Object obj, int functionId) {
        // Passes arity 1 and the bound receiver obj; the owner, name and signature are computed
        // from functionId by static helpers because the super call must come before the field is
        // set.
        super(1, obj, ownerOf(functionId), nameOf(functionId), signatureOf(functionId), 0);
        this.functionId = functionId;
    }

    /**
     * Only id 8 calls onExportDestinationSelected; ids 7, 9 and 13, and 16 through the default,
     * call onLogoutClick.
     */
    public final void dispatchPath(ExportImportPath path) {
        switch (this.functionId) {
            case 7:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onLogoutClick(path);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onExportDestinationSelected(path);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onLogoutClick(path);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onLogoutClick(path);
                return;
            default:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onLogoutClick(path);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch but 10 returns Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.functionId) {
            case 0:
                // Ids 0 and 1 differ only in the ViewState class the argument is cast to; an
                // argument of the other class fails with ClassCastException.
                app.editor3.ViewState state = (app.editor3.ViewState) obj;
                Intrinsics.checkNotNullParameter(state, "p0");
                ((DiffDispatcher) this.receiver).render(state);
                return unit;
            case 1:
                ViewState state2 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(state2, "p0");
                ((DiffDispatcher) this.receiver).render(state2);
                return unit;
            case 2:
                // Id 2 first passes a SortingTypeChangeJob for the chosen type to l3.R0, then
                // records the type in the sorting window's sortingTypes through
                // CollectionHelpers.updatedWith.
                ProjectSortType sortingType = (ProjectSortType) obj;
                Intrinsics.checkNotNullParameter(sortingType, "p0");
                ProjectViewModel sortingViewModel = (ProjectViewModel) this.receiver;
                CoroutineDispatcher sortingContext = sortingViewModel.getIoContext();
                SortingTypeChangeJob sortingJob = new SortingTypeChangeJob(sortingViewModel, sortingType, null);
                l3.R0(sortingViewModel.coroutineScope, sortingContext, null, sortingJob, 2);
                ProjectListViewState listState = (ProjectListViewState) sortingViewModel.getCurrentValue();
                ProjectListViewState currentState = (ProjectListViewState) sortingViewModel.getCurrentValue();
                ProjectSortingWindowState sortingState = listState.projectSortingWindowState;
                // -32769 is ~(1 << 15), so only argument 15, the updated
                // ProjectSortingWindowState, replaces a property.
                sortingViewModel.setViewState(ProjectListViewState.copy(currentState, false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, ProjectSortingWindowState.copy(sortingState, null, CollectionHelpers.updatedWith(sortingState.sortingTypes, sortingType), 3), null, null, false, false, null, null, null, false, 0L, null, null, null, null, null, false, false, false, false, null, false, false, false, -32769, 63));
                return unit;
            case 3:
                // Ids 3, 6, 12 and 15, and 17 through the default, go through dispatchExportType,
                // which picks the ExportViewModel method from the id.
                dispatchExportType((ExportType) obj);
                return unit;
            case 4:
                // Ids 4 and 5 both go through dispatchName, which stores the name for 4 and starts
                // a rename for 5.
                dispatchName((String) obj);
                return unit;
            case 5:
                dispatchName((String) obj);
                return unit;
            case 6:
                dispatchExportType((ExportType) obj);
                return unit;
            case 7:
                dispatchPath((ExportImportPath) obj);
                return unit;
            case 8:
                dispatchPath((ExportImportPath) obj);
                return unit;
            case 9:
                dispatchPath((ExportImportPath) obj);
                return unit;
            case 10:
                String name3 = (String) obj;
                Intrinsics.checkNotNullParameter(name3, "p0");
                // onAddFolderClick's result is returned to the caller instead of Unit, as the
                // signature for id 10 declares.
                return ((ExportViewModel) this.receiver).onAddFolderClick(name3);
            case 11:
                // A null argument fails here on unboxing; the int is passed on unchanged.
                int intValue = ((Number) obj).intValue();
                ((ExportViewModel) this.receiver).popThirdPartyFilesStack(intValue);
                return unit;
            case 12:
                dispatchExportType((ExportType) obj);
                return unit;
            case 13:
                dispatchPath((ExportImportPath) obj);
                return unit;
            case 14:
                // Unboxing likewise throws on a null argument.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((ExportViewModel) this.receiver).onChangeTrim(booleanValue);
                return unit;
            case 15:
                dispatchExportType((ExportType) obj);
                return unit;
            case 16:
                dispatchPath((ExportImportPath) obj);
                return unit;
            // Covers id 17 and every unlisted id; dispatchExportType's default then calls
            // onExportTypeSelected.
            default:
                dispatchExportType((ExportType) obj);
                return unit;
        }
    }

    /**
     * Ids 6, 12 and 15 apply export settings for the type; 3, 17 and any other id select the
     * export type.
     */
    public final void dispatchExportType(ExportType type) {
        switch (this.functionId) {
            case 3:
                Intrinsics.checkNotNullParameter(type, "p0");
                ((ExportViewModel) this.receiver).onExportTypeSelected(type);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(type, "p0");
                ((ExportViewModel) this.receiver).onSettingsApplied(type);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(type, "p0");
                ((ExportViewModel) this.receiver).onSettingsApplied(type);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(type, "p0");
                ((ExportViewModel) this.receiver).onSettingsApplied(type);
                return;
            default:
                Intrinsics.checkNotNullParameter(type, "p0");
                ((ExportViewModel) this.receiver).onExportTypeSelected(type);
                return;
        }
    }

    /**
     * Id 4 only stores the typed name in the list state; any other id passes a RenameProjectJob
     * for the name to l3.R0. From invoke, only 4 and 5 arrive here.
     */
    public final void dispatchName(String name) {
        switch (this.functionId) {
            case 4:
                Intrinsics.checkNotNullParameter(name, "p0");
                ProjectViewModel viewModel = (ProjectViewModel) this.receiver;
                // The result is discarded; the call still throws NullPointerException if the
                // receiver is null.
                viewModel.getClass();
                // -33554433 is ~(1 << 25), so only argument 25, the name, replaces a property.
                viewModel.setViewState(ProjectListViewState.copy((ProjectListViewState) viewModel.getCurrentValue(), false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false, 0L, name, null, null, null, null, false, false, false, false, null, false, false, false, -33554433, 63));
                return;
            default:
                Intrinsics.checkNotNullParameter(name, "p0");
                ProjectViewModel viewModel2 = (ProjectViewModel) this.receiver;
                CoroutineDispatcher ioContext = viewModel2.getIoContext();
                RenameProjectJob job = new RenameProjectJob(viewModel2, name, null);
                l3.R0(viewModel2.coroutineScope, ioContext, null, job, 2);
                return;
        }
    }

    /**
     * Receiver class per id: DiffDispatcher for 0, 1 and out-of-range ids, ProjectViewModel for 2,
     * 4 and 5, and ExportViewModel for 3 and 6 to 17.
     */
    private static Class<?> ownerOf(int functionId) {
        switch (functionId) {
            case 0:
            case 1:
                return DiffDispatcher.class;
            case 2:
            case 4:
            case 5:
                return ProjectViewModel.class;
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return ExportViewModel.class;
            default:
                return DiffDispatcher.class;
        }
    }

    /**
     * Function name per id, with several names shared: onLogoutClick for 7, 9, 13 and 16,
     * onSettingsApplied for 6, 12 and 15, and onExportTypeSelected for 3 and 17.
     */
    private static String nameOf(int functionId) {
        switch (functionId) {
            case 0:
                return "render";
            case 1:
                return "render";
            case 2:
                return "onSortingTypeChanged";
            case 3:
                return "onExportTypeSelected";
            case 4:
                return "projectNameChanged";
            case 5:
                return "checkProjectNameExists";
            case 6:
                return "onSettingsApplied";
            case 7:
                return "onLogoutClick";
            case 8:
                return "onExportDestinationSelected";
            case 9:
                return "onLogoutClick";
            case 10:
                return "onAddFolderClick";
            case 11:
                return "popThirdPartyFilesStack";
            case 12:
                return "onSettingsApplied";
            case 13:
                return "onLogoutClick";
            case 14:
                return "onChangeTrim";
            case 15:
                return "onSettingsApplied";
            case 16:
                return "onLogoutClick";
            case 17:
                return "onExportTypeSelected";
            default:
                return "render";
        }
    }

    /**
     * JVM descriptor per id in name(params)return form; ids sharing a name share a descriptor, and
     * only id 10 declares a non-void return.
     */
    private static String signatureOf(int functionId) {
        switch (functionId) {
            case 0:
                return "render(Ljava/lang/Object;)V";
            case 1:
                return "render(Ljava/lang/Object;)V";
            case 2:
                return "onSortingTypeChanged(Lcom/pelnodor/luma/ui/custom/project/window/sorting/ProjectSortingType;)V";
            case 3:
                return "onExportTypeSelected(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportType;)V";
            case 4:
                return "projectNameChanged(Ljava/lang/String;)V";
            case 5:
                return "checkProjectNameExists(Ljava/lang/String;)V";
            case 6:
                return "onSettingsApplied(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportType;)V";
            case 7:
                return "onLogoutClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 8:
                return "onExportDestinationSelected(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 9:
                return "onLogoutClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 10:
                return "onAddFolderClick(Ljava/lang/String;)Lcom/pelnodor/luma/ui/custom/exporting/ExportInfoWindow$Result;";
            case 11:
                return "popThirdPartyFilesStack(I)V";
            case 12:
                return "onSettingsApplied(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportType;)V";
            case 13:
                return "onLogoutClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 14:
                return "onChangeTrim(Z)V";
            case 15:
                return "onSettingsApplied(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportType;)V";
            case 16:
                return "onLogoutClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 17:
                return "onExportTypeSelected(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportType;)V";
            default:
                return "render(Ljava/lang/Object;)V";
        }
    }
}
