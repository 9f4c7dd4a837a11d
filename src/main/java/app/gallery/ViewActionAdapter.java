/*
 * Routes a one-argument call to one of many view model methods picked by caseIndex: 1 to 11 target
 * GalleryViewModel, 12 to 22 ExportViewModel, 23 to 27 ImportViewModel and 28 to 29
 * DiffDispatcher, with 0 handled in invoke on GalleryViewModel. The constructor gives
 * FunctionReference the owner class, method name and descriptor that three parallel tables return
 * for the index. invoke casts the argument to the type the target expects and forwards it, for
 * several indices through helpers grouped by argument type. A null argument raises an exception on
 * every path, and every index except 16 returns Unit.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.viewsort.StoryblocksDisplay;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import app.viewsort.ViewSortWindowState;
import app.exportimport.ExportViewModel;
import app.exportimport.ImportViewModel;
import app.exportimport.ImportViewState;
import app.viewmodel.DiffDispatcher;
import app.viewmodel.StateViewModel;
import app.tooltip.ViewState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class ViewActionAdapter extends FunctionReference implements Function1 {
    // Selects which bound method of the receiver this reference forwards to.
    public final int caseIndex;

    public ViewActionAdapter(Object receiver, int caseIndex) {
        // The three tables are static and take caseIndex as a parameter because they run as
        // arguments to super, before this.caseIndex is assigned; arity 1 and the bound receiver go
        // to FunctionReference along with them.
        super(1, receiver, ownerClass(caseIndex), methodName(caseIndex), methodSignature(caseIndex), 0);
        // Set once; invoke and each helper switch on it again, so one instance always follows the
        // same path.
        this.caseIndex = caseIndex;
    }

    /**
     * Groups indices by declaring class; any index outside 1 to 29, including 0, falls to
     * GalleryViewModel.
     */
    private static Class<?> ownerClass(int caseIndex) {
        switch (caseIndex) {
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11:
                return GalleryViewModel.class;
            case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 22:
                return ExportViewModel.class;
            case 23: case 24: case 25: case 26: case 27:
                return ImportViewModel.class;
            case 28: case 29:
                return DiffDispatcher.class;
            default:
                return GalleryViewModel.class;
        }
    }

    /**
     * Several indices share a name, for example 7 through 11 all give onGalleryNameChanged; the
     * default serves index 0 and any index outside 1 to 29.
     */
    private static String methodName(int caseIndex) {
        switch (caseIndex) {
            case 1: return "onViewSortDirectionChanged";
            case 2: return "onViewSortTalentReleasedChanged";
            case 3: return "onViewSort4kOnlyChanged";
            case 4: return "onViewSortPropertyReleasedChanged";
            case 5: return "onViewSortEditorialChanged";
            case 6: return "changeSortFieldWindowOpen";
            case 7: case 8: case 9: case 10: case 11: return "onGalleryNameChanged";
            case 12: case 18: case 21: return "onSettingsApplied";
            case 13: case 15: case 19: case 22: return "onLogoutClick";
            case 14: return "onExportDestinationSelected";
            case 16: return "onAddFolderClick";
            case 17: return "popThirdPartyFilesStack";
            case 20: return "onChangeTrim";
            case 23: return "onImportItemSelected";
            case 24: return "navigateToImportState";
            case 25: return "onImportSortingViewTypeChanged";
            case 26: return "onImportSortingFieldChanged";
            case 27: return "onImportSortingDirectionChanged";
            case 28: case 29: return "render";
            default: return "onViewValsaraDisplayChanged";
        }
    }

    /**
     * Listed in the same index order as methodName, so each index yields a name and a descriptor
     * for the same method; the default again serves index 0.
     */
    private static String methodSignature(int caseIndex) {
        switch (caseIndex) {
            case 1: return "onViewSortDirectionChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewSortDirectionType;)V";
            case 2: return "onViewSortTalentReleasedChanged(Z)V";
            case 3: return "onViewSort4kOnlyChanged(Z)V";
            case 4: return "onViewSortPropertyReleasedChanged(Z)V";
            case 5: return "onViewSortEditorialChanged(Z)V";
            case 6: return "changeSortFieldWindowOpen(Z)V";
            case 7: case 8: case 9: case 10: case 11: return "onGalleryNameChanged(Ljava/lang/String;)V";
            case 12: case 18: case 21: return "onSettingsApplied(Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportType;)V";
            case 13: case 15: case 19: case 22: return "onLogoutClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 14: return "onExportDestinationSelected(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 16: return "onAddFolderClick(Ljava/lang/String;)Lcom/pelnodor/luma/ui/custom/exporting/ExportInfoWindow$Result;";
            case 17: return "popThirdPartyFilesStack(I)V";
            case 20: return "onChangeTrim(Z)V";
            case 23: return "onImportItemSelected(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel;)V";
            case 24: return "navigateToImportState(I)V";
            case 25: return "onImportSortingViewTypeChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewTypeDirectionType;)V";
            case 26: return "onImportSortingFieldChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewSortFieldType;)V";
            case 27: return "onImportSortingDirectionChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewSortDirectionType;)V";
            case 28: case 29: return "render(Ljava/lang/Object;)V";
            default: return "onViewValsaraDisplayChanged(Lcom/pelnodor/luma/domain/entity/viewsort/StoryblocksDisplay;)V";
        }
    }

    /**
     * Serves indices 13, 14, 15, 19 and 22; only 14 reaches onExportDestinationSelected, while the
     * others, with 22 arriving through the default, call onLogoutClick.
     */
    public final void handleExportPath(ExportImportPath path) {
        switch (this.caseIndex) {
            case 13:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onLogoutClick(path);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onExportDestinationSelected(path);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onLogoutClick(path);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onLogoutClick(path);
                return;
            default:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) this.receiver).onLogoutClick(path);
        }
    }

    @Override
    public final Object invoke(Object p0) {
        // Shared result for every branch except 16, which returns the target's own value.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            // Index 0 is the default case in the name tables. It launches the valsara sort on
            // the view model's dispatcher instead of calling the method directly.
            case 0:
                StoryblocksDisplay display = (StoryblocksDisplay) p0;
                Intrinsics.checkNotNullParameter(display, "p0");
                GalleryViewModel viewModel = (GalleryViewModel) this.receiver;
                // getClass() dereferences viewModel, so a null receiver fails here before the
                // dispatcher is read.
                viewModel.getClass();
                CoroutineDispatcher dispatcher = viewModel.getCoroutineDispatcher();
                StoryblocksSortTask task = new StoryblocksSortTask(display, viewModel, null);
                // Passes the view model's scope, its dispatcher and the new StoryblocksSortTask,
                // built from the display and the view model with a null third argument, to R0,
                // then returns Unit.
                com.google.android.gms.internal.measurement.l3.R0(viewModel.coroutineScope, dispatcher, null, task, 2);
                return unit;
            case 1:
                // Index 1 shares setSortDirection with 27, where the helper's own switch sends 1
                // to GalleryViewModel and 27 to ImportViewModel.
                setSortDirection((ViewSortDirectionType) p0);
                return unit;
            case 2:
                // The cast and unboxing to the primitive parameter throw on a null Boolean before
                // setBooleanOption runs; indices 2 to 6 and 20 all use this helper.
                setBooleanOption((Boolean) p0);
                return unit;
            case 3:
                setBooleanOption((Boolean) p0);
                return unit;
            case 4:
                setBooleanOption((Boolean) p0);
                return unit;
            case 5:
                setBooleanOption((Boolean) p0);
                return unit;
            case 6:
                setBooleanOption((Boolean) p0);
                return unit;
            case 7:
                // Indices 7 to 11 all end in onGalleryNameChanged through setGalleryName.
                setGalleryName((String) p0);
                return unit;
            case 8:
                setGalleryName((String) p0);
                return unit;
            case 9:
                setGalleryName((String) p0);
                return unit;
            case 10:
                setGalleryName((String) p0);
                return unit;
            case 11:
                setGalleryName((String) p0);
                return unit;
            case 12:
                // Indices 12, 18 and 21 share handleExportType, each reaching onSettingsApplied.
                handleExportType((ExportType) p0);
                return unit;
            case 13:
                // Indices 13, 14, 15, 19 and 22 share handleExportPath, which picks
                // onExportDestinationSelected or onLogoutClick.
                handleExportPath((ExportImportPath) p0);
                return unit;
            case 14:
                handleExportPath((ExportImportPath) p0);
                return unit;
            case 15:
                handleExportPath((ExportImportPath) p0);
                return unit;
            case 16:
                String name = (String) p0;
                Intrinsics.checkNotNullParameter(name, "p0");
                // The only branch whose result is the target's return value rather than Unit.
                return ((ExportViewModel) this.receiver).onAddFolderClick(name);
            case 17:
                // Accepting any Number lets a boxed Integer or other numeric type through;
                // intValue narrows a Long or Double, for example 4.9 becomes 4, and a null
                // argument throws here.
                int intValue = ((Number) p0).intValue();
                // caseIndex is 17 on this path, so the inner switch always calls
                // popThirdPartyFilesStack.
                switch (this.caseIndex) {
                    case 17:
                        ((ExportViewModel) this.receiver).popThirdPartyFilesStack(intValue);
                        break;
                    default:
                        ((ImportViewModel) this.receiver).navigateToImportState(intValue);
                        break;
                }
                return unit;
            case 18:
                handleExportType((ExportType) p0);
                return unit;
            case 19:
                handleExportPath((ExportImportPath) p0);
                return unit;
            case 20:
                setBooleanOption((Boolean) p0);
                return unit;
            case 21:
                handleExportType((ExportType) p0);
                return unit;
            case 22:
                handleExportPath((ExportImportPath) p0);
                return unit;
            case 23:
                ExportImportModel item = (ExportImportModel) p0;
                Intrinsics.checkNotNullParameter(item, "p0");
                ((ImportViewModel) this.receiver).onImportItemSelected(item);
                return unit;
            case 24:
                int intValue2 = ((Number) p0).intValue();
                // caseIndex is 24 on this path, so the inner switch always takes its default and
                // calls navigateToImportState.
                switch (this.caseIndex) {
                    case 17:
                        ((ExportViewModel) this.receiver).popThirdPartyFilesStack(intValue2);
                        break;
                    default:
                        ((ImportViewModel) this.receiver).navigateToImportState(intValue2);
                        break;
                }
                return unit;
            case 25:
                ViewTypeDirectionType viewTypeDirection = (ViewTypeDirectionType) p0;
                Intrinsics.checkNotNullParameter(viewTypeDirection, "p0");
                ((ImportViewModel) this.receiver).onImportSortingViewTypeChanged(viewTypeDirection);
                return unit;
            case 26:
                ViewSortFieldType viewSortFieldType = (ViewSortFieldType) p0;
                Intrinsics.checkNotNullParameter(viewSortFieldType, "p0");
                ((ImportViewModel) this.receiver).onImportSortingFieldChanged(viewSortFieldType);
                return unit;
            case 27:
                // Index 27 reaches the ImportViewModel branch of setSortDirection.
                setSortDirection((ViewSortDirectionType) p0);
                return unit;
            case 28:
                // Index 28 hands a ViewState to DiffDispatcher.render.
                ViewState state = (ViewState) p0;
                Intrinsics.checkNotNullParameter(state, "p0");
                ((DiffDispatcher) this.receiver).render(state);
                return unit;
            default:
                // Index 29, and any index not listed above, casts the argument to ImportViewState
                // and renders it on a DiffDispatcher receiver.
                ImportViewState state2 = (ImportViewState) p0;
                Intrinsics.checkNotNullParameter(state2, "p0");
                ((DiffDispatcher) this.receiver).render(state2);
                return unit;
        }
    }

    /**
     * Indices 12 and 18 have explicit branches and 21 takes the default; all three check for null
     * and call onSettingsApplied.
     */
    public final void handleExportType(ExportType type) {
        switch (this.caseIndex) {
            case 12:
                Intrinsics.checkNotNullParameter(type, "p0");
                ((ExportViewModel) this.receiver).onSettingsApplied(type);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(type, "p0");
                ((ExportViewModel) this.receiver).onSettingsApplied(type);
                return;
            default:
                Intrinsics.checkNotNullParameter(type, "p0");
                ((ExportViewModel) this.receiver).onSettingsApplied(type);
        }
    }

    /**
     * Index 1 does two things in order: it hands an ApplySortDirection task carrying the direction
     * to R0, then writes a new GalleryUiState whose viewSortWindowState copy holds the new
     * direction.
     */
    public final void setSortDirection(ViewSortDirectionType direction) {
        switch (this.caseIndex) {
            case 1:
                Intrinsics.checkNotNullParameter(direction, "p0");
                GalleryViewModel viewModel = (GalleryViewModel) this.receiver;
                viewModel.getClass();
                CoroutineDispatcher dispatcher = viewModel.getCoroutineDispatcher();
                ApplySortDirection task = new ApplySortDirection(viewModel, direction, null);
                com.google.android.gms.internal.measurement.l3.R0(viewModel.coroutineScope, dispatcher, null, task, 2);
                // getCurrentValue is read twice, once for the outer copy and once for the sort
                // window state inside it, and both reads happen before setViewState stores the
                // result.
                viewModel.setViewState(GalleryUiState.copy((GalleryUiState) viewModel.getCurrentValue(), false, false, null, null, null, ViewSortWindowState.copy(((GalleryUiState) viewModel.getCurrentValue()).viewSortWindowState, false, false, false, null, null, direction, null, 95), null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false, null, null, null, false, false, false, -129, -1, 131071));
                return;
            default:
                // Reached by index 27, which goes to ImportViewModel instead of the gallery.
                Intrinsics.checkNotNullParameter(direction, "p0");
                ((ImportViewModel) this.receiver).onImportSortingDirectionChanged(direction);
                return;
        }
    }

    /**
     * Every branch has the same effect; indices 7 to 10 have explicit cases and 11 takes the
     * default.
     */
    public final void setGalleryName(String name) {
        switch (this.caseIndex) {
            case 7:
                Intrinsics.checkNotNullParameter(name, "p0");
                ((GalleryViewModel) this.receiver).onGalleryNameChanged(name);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(name, "p0");
                ((GalleryViewModel) this.receiver).onGalleryNameChanged(name);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(name, "p0");
                ((GalleryViewModel) this.receiver).onGalleryNameChanged(name);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(name, "p0");
                ((GalleryViewModel) this.receiver).onGalleryNameChanged(name);
                return;
            default:
                Intrinsics.checkNotNullParameter(name, "p0");
                ((GalleryViewModel) this.receiver).onGalleryNameChanged(name);
        }
    }

    /**
     * Indices 2 to 5 each hand R0 a different GalleryViewModel task built with the flag, along
     * with the view model's scope and dispatcher; 6 rewrites state directly, and the default
     * serves 20.
     */
    public final void setBooleanOption(boolean value) {
        switch (this.caseIndex) {
            case 2:
                GalleryViewModel viewModel = (GalleryViewModel) this.receiver;
                com.google.android.gms.internal.measurement.l3.R0(viewModel.coroutineScope, viewModel.getCoroutineDispatcher(), null, new CacheToggleTask(viewModel, value, null), 2);
                return;
            case 3:
                GalleryViewModel viewModel2 = (GalleryViewModel) this.receiver;
                com.google.android.gms.internal.measurement.l3.R0(viewModel2.coroutineScope, viewModel2.getCoroutineDispatcher(), null, new ApplyFlagJob(viewModel2, value, null), 2);
                return;
            case 4:
                GalleryViewModel viewModel3 = (GalleryViewModel) this.receiver;
                com.google.android.gms.internal.measurement.l3.R0(viewModel3.coroutineScope, viewModel3.getCoroutineDispatcher(), null, new ToggleFlagCoroutine(viewModel3, value, null), 2);
                return;
            case 5:
                GalleryViewModel viewModel4 = (GalleryViewModel) this.receiver;
                com.google.android.gms.internal.measurement.l3.R0(viewModel4.coroutineScope, viewModel4.getCoroutineDispatcher(), null, new SetFlagCoroutine(viewModel4, value, null), 2);
                return;
            case 6:
                // Index 6 creates no task: the flag goes into the third argument of the sort
                // window state copy, and the rebuilt GalleryUiState is stored at once through
                // setViewState.
                StateViewModel viewModel5 = (GalleryViewModel) this.receiver;
                viewModel5.setViewState(GalleryUiState.copy((GalleryUiState) viewModel5.getCurrentValue(), false, false, null, null, null, ViewSortWindowState.copy(((GalleryUiState) viewModel5.getCurrentValue()).viewSortWindowState, false, false, value, null, null, null, null, 123), null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false, null, null, null, false, false, false, -129, -1, 131071));
                return;
            default:
                ((ExportViewModel) this.receiver).onChangeTrim(value);
        }
    }
}
