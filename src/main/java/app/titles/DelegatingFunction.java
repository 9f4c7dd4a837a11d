/*
 * Wraps one receiver object and an integer kind as a one-argument Kotlin function reference. The
 * constructor hands FunctionReference the owning class, method name and JVM signature for that
 * kind. invoke(p1) switches on the same kind to cast the argument and call the matching method on
 * a title editor, export, import or gallery view model, or on a DiffDispatcher. The typed apply
 * helpers switch on kind again, so a kind must mean the same receiver type in every switch.
 * Gallery kinds pass a job to l3.R0 and also write a copied GalleryUiState back through
 * setViewState.
 */
package app.titles;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.project.color.ColorTagState;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

import app.player4.PlayerViewState;
import app.title.ListUpdateFunction;
import app.title.TitleEditorViewModel;
import app.title.TitleListRefresherB;
import app.title.TitleListRefresherF;
import app.title.TitleListRefreshC;
import app.gallery.ApplyViewSortJob;
import app.gallery.ApplyViewTypeDirection;
import app.gallery.ColorTagApplier;
import app.gallery.GalleryUiState;
import app.gallery.GalleryViewModel;
import app.exportimport.ExportViewModel;
import app.exportimport.ExportViewState;
import app.exportimport.ImportViewModel;
import app.exportimport.ImportViewState;
import app.viewmodel.DiffDispatcher;
import app.viewmodel.StateViewModel;
import app.viewsort.ViewAndSortValsaraState;
import app.viewsort.ViewSortFieldItems;
import app.viewsort.ViewSortWindowState;
import app.common.AudioFormatter;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

// Bound member reference; the kind picks the receiver type and the method that is called.
public final class DelegatingFunction extends FunctionReference
        implements Function1 {

    /**
     * Chooses the receiver type and target method and is read by every switch here. Kinds run from
     * 0 to 29, and any other value takes each switch's default branch.
     */
    public final int kind;

    public DelegatingFunction(Object receiver, int kind) {
        // Arity 1 matches Function1 and the last argument is passed as 0. The superclass keeps the
        // receiver in its receiver field, which invoke and the helpers cast according to kind.
        super(1, receiver,
                functionOwner(kind),
                functionName(kind),
                functionSignature(kind), 0);
        this.kind = kind;
    }

    // The super call must come first, so owner, name and signature are chosen by kind here.
    private static Class<?> functionOwner(int i) {
        switch (i) {
            case 6:
            case 7:
            case 8:
            case 9:
                return ExportViewModel.class;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                return ImportViewModel.class;
            case 15:
            case 16:
            case 17:
            case 24:
            case 25:
            case 26:
                // All six render kinds share DiffDispatcher, and invoke tells them apart only by
                // the state type each one casts its argument to.
                return DiffDispatcher.class;
            case 18:
            case 27:
            case 28:
            case 29:
                return GalleryViewModel.class;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                // Kinds 0 to 5 land here, and so does any kind outside the known range.
                return TitleEditorViewModel.class;
        }
    }

    /**
     * Gives the bare method name the reference reports. The paired import kinds share a name: 10
     * and 19, 11 and 20, and so on up to 14 and 23. All six render kinds also share one name.
     */
    private static String functionName(int i) {
        switch (i) {
            case 1:
                return "afterChangeLayerOpacity";
            case 2:
                return "changingShadowOpacity";
            case 3:
                return "afterChangeShadowOpacity";
            case 4:
                return "changingShadowAngle";
            case 5:
                return "afterChangeShadowAngle";
            case 6:
                return "onExportDestinationSelected";
            case 7:
                return "onLogoutClick";
            case 8:
                return "onAddFolderClick";
            case 9:
                return "popThirdPartyFilesStack";
            case 10:
            case 19:
                return "onImportItemSelected";
            case 11:
            case 20:
                return "navigateToImportState";
            case 12:
            case 21:
                return "onImportSortingViewTypeChanged";
            case 13:
            case 22:
                return "onImportSortingDirectionChanged";
            case 14:
            case 23:
                return "onImportSortingFieldChanged";
            case 15:
            case 16:
            case 17:
            case 24:
            case 25:
            case 26:
                return "render";
            case 18:
                return "changeMediaColorTag";
            case 27:
                return "changeValsaraDisplayWindowOpen";
            case 28:
                return "onViewTypeChanged";
            case 29:
                return "onViewFieldChanged";
            default:
                return "changingLayerOpacity";
        }
    }

    private static String functionSignature(int i) {
        switch (i) {
            case 1:
                return "afterChangeLayerOpacity(I)V";
            case 2:
                return "changingShadowOpacity(I)V";
            case 3:
                return "afterChangeShadowOpacity(I)V";
            case 4:
                return "changingShadowAngle(F)V";
            case 5:
                return "afterChangeShadowAngle(F)V";
            case 6:
                return "onExportDestinationSelected(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 7:
                return "onLogoutClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportPath;)V";
            case 8:
                return "onAddFolderClick(Ljava/lang/String;)Lcom/pelnodor/luma/ui/custom/exporting/ExportInfoWindow$Result;";
            case 9:
                return "popThirdPartyFilesStack(I)V";
            case 10:
            case 19:
                return "onImportItemSelected(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel;)V";
            case 11:
            case 20:
                return "navigateToImportState(I)V";
            case 12:
            case 21:
                return "onImportSortingViewTypeChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewTypeDirectionType;)V";
            case 13:
            case 22:
                return "onImportSortingDirectionChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewSortDirectionType;)V";
            case 14:
            case 23:
                return "onImportSortingFieldChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewSortFieldType;)V";
            case 15:
            case 16:
            case 17:
            case 24:
            case 25:
            case 26:
                return "render(Ljava/lang/Object;)V";
            case 18:
                return "changeMediaColorTag(Lcom/pelnodor/luma/domain/entity/project/color/ColorTagState;)V";
            case 27:
                return "changeValsaraDisplayWindowOpen(Z)V";
            case 28:
                return "onViewTypeChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewTypeDirectionType;)V";
            case 29:
                return "onViewFieldChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewSortFieldType;)V";
            default:
                return "changingLayerOpacity(I)V";
        }
    }

    /**
     * Returns Unit for every kind except 8. Numeric arguments arrive boxed and are unboxed through
     * Number. An argument of the wrong type for the kind throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object p1) {
        Object unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 0:
            case 1:
                // Kinds 0 and 1 both go through applyInt, which switches on kind again to choose
                // the refresher that is passed with the rotation value.
                applyInt(((Number) p1).intValue());
                return unit;
            case 2:
            case 3:
                applyInt(((Number) p1).intValue());
                return unit;
            case 4:
            case 5:
                // Kinds 4 and 5 both end in setShadowBlur, and only the refresher object passed
                // along differs.
                applyFloat(((Number) p1).floatValue());
                return unit;
            case 6:
            case 7:
                applyExportPath((ExportImportPath) p1);
                return unit;
            case 8: {
                String fun = (String) p1;
                // A null name throws here, before the export view model is reached.
                Intrinsics.checkNotNullParameter(fun, "p0");
                // This is the only branch that returns the callee's result instead of Unit.
                return ((ExportViewModel) obj).validateFolderName(fun);
            }
            case 9:
                // Kind 9 reaches selectCloudFolder with the unboxed int.
                applyInt(((Number) p1).intValue());
                return unit;
            case 10:
            case 19:
                applyImportModel((ExportImportModel) p1);
                return unit;
            case 11:
            case 20:
                // Kinds 11 and 20 both end in popImportState, through applyInt's case 11 and its
                // default branch.
                applyInt(((Number) p1).intValue());
                return unit;
            case 12:
            case 21:
                applyViewType((ViewTypeDirectionType) p1);
                return unit;
            case 13:
            case 22:
                applySortDirection((ViewSortDirectionType) p1);
                return unit;
            case 14:
                // Kinds 14 and 23 are separate cases here but reach the same
                // ImportViewModel.setSortField call.
                applySortField((ViewSortFieldType) p1);
                return unit;
            case 15: {
                // Each render kind casts to its own state type before dispatch, so passing another
                // kind's state throws ClassCastException.
                PlayerViewState fun_1 = (PlayerViewState) p1;
                Intrinsics.checkNotNullParameter(fun_1, "p0");
                ((DiffDispatcher) obj).dispatch(fun_1);
                return unit;
            }
            case 16: {
                ExportViewState fun_2 = (ExportViewState) p1;
                Intrinsics.checkNotNullParameter(fun_2, "p0");
                ((DiffDispatcher) obj).dispatch(fun_2);
                return unit;
            }
            case 23:
                applySortField((ViewSortFieldType) p1);
                return unit;
            case 24: {
                app.storyline.ViewState fun_4 = (app.storyline.ViewState) p1;
                Intrinsics.checkNotNullParameter(fun_4, "p0");
                ((DiffDispatcher) obj).dispatch(fun_4);
                return unit;
            }
            case 17:
            case 26:
                // Kinds 17 and 26 both cast to ImportViewState and dispatch through applyItem.
                applyItem((ImportViewState) p1);
                return unit;
            case 18: {
                ColorTagState fun_6 = (ColorTagState) p1;
                Intrinsics.checkNotNullParameter(fun_6, "p0");
                GalleryViewModel galleryViewModel = (GalleryViewModel) obj;
                // The ColorTagApplier job is passed to l3.R0 with the gallery view model's
                // coroutine scope and dispatcher. This branch does not write the view state.
                CoroutineDispatcher ex = galleryViewModel.getDispatcher();
                ColorTagApplier colorTagApplier = new ColorTagApplier(fun_6, galleryViewModel, null);
                l3.R0(galleryViewModel.coroutineScope, ex, null, colorTagApplier, 2);
                return unit;
            }
            case 25: {
                app.editor3.ViewState fun_8 = (app.editor3.ViewState) p1;
                Intrinsics.checkNotNullParameter(fun_8, "p0");
                ((DiffDispatcher) obj).dispatch(fun_8);
                return unit;
            }
            case 27: {
                // Unboxing a null Boolean throws NullPointerException before any state is read.
                boolean fun_9 = (Boolean) p1;
                StateViewModel stateViewModel = (GalleryViewModel) obj;
                GalleryUiState galleryUiState = (GalleryUiState) stateViewModel.getCurrentValue();
                ViewSortWindowState viewSortWindowState =
                        ((GalleryUiState) stateViewModel.getCurrentValue()).viewSortWindowState;
                ViewAndSortValsaraState valsaraState =
                        ((GalleryUiState) stateViewModel.getCurrentValue()).viewSortWindowState.viewAndSortValsaraState;
                ViewAndSortValsaraState fun_10 = null;
                // With no valsara state the new window state keeps valsara state null;
                // otherwise every field is copied and only the last flag is replaced by the
                // argument.
                if (valsaraState != null) {
                    boolean isTalentReleased = valsaraState.isTalentReleased;
                    boolean is4kOnly = valsaraState.is4kOnly;
                    boolean isPropertyReleased = valsaraState.isPropertyReleased;
                    boolean isEditorial = valsaraState.isEditorial;
                    List viewSortFieldItems = valsaraState.viewSortFieldItems;
                    // A null item list throws before the replacement valsara state is built.
                    Intrinsics.checkNotNullParameter(viewSortFieldItems, "viewSortFieldItems");
                    // The four copied flags keep their order, and the argument becomes the last
                    // constructor value.
                    fun_10 = new ViewAndSortValsaraState(viewSortFieldItems, isTalentReleased,
                            is4kOnly, isPropertyReleased, isEditorial, fun_9);
                }
                // The trailing integers are copy bitmasks: a set bit keeps the current field
                // value, a clear bit takes the argument passed. In the nested copy, 63 is binary
                // 0111111, so only the seventh field, the valsara state, is replaced; in the
                // outer copy, -129 has only bit 7 clear, so only the view sort window state
                // changes.
                stateViewModel.setViewState(GalleryUiState.copy$default(galleryUiState, false, false, null, null, null,
                        ViewSortWindowState.copy$default(viewSortWindowState, false, false, false, null, null, null, fun_10, 63), null, null, null, null, null,
                        null, null, null, null, null, null, false, false, false, false, false, false, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, null, null, null, null, null, null, null, false, null, null, null, null,
                        null, null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false,
                        null, null, null, false, false, false, -129, -1, 131071));
                return unit;
            }
            case 28:
                // Kind 28 reaches applyViewType's default branch, which is the gallery path.
                applyViewType((ViewTypeDirectionType) p1);
                return unit;
            default:
                // Kind 29, and any kind outside 0 to 29, goes to applySortField's gallery branch.
                applySortField((ViewSortFieldType) p1);
                return unit;
        }
    }

    /**
     * Each call for kinds 0 to 3 builds a new refresher around the same view model. Kinds 0 and 2
     * use their own refresher classes, and kinds 1 and 3 use ListUpdateFunction with different
     * numbers.
     */
    public final void applyInt(int i) {
        int i_15 = this.kind;
        Object obj = this.receiver;
        switch (i_15) {
            case 0:
                ((TitleEditorViewModel) obj).setTextRotation(i,
                        new TitleListRefresherB((TitleEditorViewModel) obj));
                return;
            case 1:
                ((TitleEditorViewModel) obj).setTextRotation(i,
                        new ListUpdateFunction((TitleEditorViewModel) obj, 7));
                return;
            case 2:
                ((TitleEditorViewModel) obj).setShadowOffsetY(i,
                        new TitleListRefreshC((TitleEditorViewModel) obj));
                return;
            case 3:
                ((TitleEditorViewModel) obj).setShadowOffsetY(i,
                        new ListUpdateFunction((TitleEditorViewModel) obj, 15));
                return;
            case 9:
                ((ExportViewModel) obj).selectCloudFolder(i);
                return;
            case 11:
                ((ImportViewModel) obj).popImportState(i);
                return;
            // The default runs the same call as case 11 and serves kind 20.
            default:
                ((ImportViewModel) obj).popImportState(i);
                return;
        }
    }

    /**
     * Only kinds 4 and 5 reach this method. Kind 4 passes TitleListRefresherF, and every other
     * kind passes a ListUpdateFunction.
     */
    public final void applyFloat(float f) {
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 4:
                ((TitleEditorViewModel) obj).setShadowBlur(f,
                        new TitleListRefresherF((TitleEditorViewModel) obj));
                return;
            default:
                ((TitleEditorViewModel) obj).setShadowBlur(f,
                        new ListUpdateFunction((TitleEditorViewModel) obj, 11));
                return;
        }
    }

    /**
     * Kinds 10 and 19 run the same null check and onItemClicked call.
     */
    public final void applyImportModel(ExportImportModel exportImportModel) {
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 10:
                Intrinsics.checkNotNullParameter(exportImportModel, "p0");
                ((ImportViewModel) obj).onItemClicked(exportImportModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(exportImportModel, "p0");
                ((ImportViewModel) obj).onItemClicked(exportImportModel);
                return;
        }
    }

    /**
     * Kind 6 sets the path as the destination, and kind 7 takes the default branch and loads that
     * path's folders.
     */
    public final void applyExportPath(ExportImportPath path) {
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 6:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) obj).selectDestination(path);
                return;
            default:
                Intrinsics.checkNotNullParameter(path, "p0");
                ((ExportViewModel) obj).loadDestinationFolders(path);
                return;
        }
    }

    /**
     * Kinds 13 and 22 make the same null check and setSortDirection call.
     */
    public final void applySortDirection(ViewSortDirectionType viewSortDirectionType) {
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 13:
                Intrinsics.checkNotNullParameter(viewSortDirectionType, "p0");
                ((ImportViewModel) obj).setSortDirection(viewSortDirectionType);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewSortDirectionType, "p0");
                ((ImportViewModel) obj).setSortDirection(viewSortDirectionType);
                return;
        }
    }

    /**
     * Import kinds 14 and 23 only forward the field. The default gallery branch also starts a job
     * and rewrites the sort window state.
     */
    public final void applySortField(ViewSortFieldType viewSortFieldType) {
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 14:
                Intrinsics.checkNotNullParameter(viewSortFieldType, "p0");
                ((ImportViewModel) obj).setSortField(viewSortFieldType);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(viewSortFieldType, "p0");
                ((ImportViewModel) obj).setSortField(viewSortFieldType);
                return;
            default: {
                Intrinsics.checkNotNullParameter(viewSortFieldType, "p0");
                GalleryViewModel galleryViewModel = (GalleryViewModel) obj;
                CoroutineDispatcher ex = galleryViewModel.getDispatcher();
                ApplyViewSortJob applyViewSortJob =
                        new ApplyViewSortJob(galleryViewModel, viewSortFieldType, null);
                // The sort job goes to l3.R0 with the view model's coroutine scope and dispatcher
                // before the window state is rewritten below.
                l3.R0(galleryViewModel.coroutineScope, ex, null, applyViewSortJob, 2);
                GalleryUiState galleryUiState = (GalleryUiState) galleryViewModel.getCurrentValue();
                ViewSortWindowState viewSortWindowState =
                        ((GalleryUiState) galleryViewModel.getCurrentValue()).viewSortWindowState;
                // Builds the window's field item list from allSortFieldItems and the chosen field.
                ArrayList list = AudioFormatter.combine(ViewSortFieldItems.allSortFieldItems, viewSortFieldType);
                // The window mask 109 is binary 1101101, so only the second and fifth window
                // fields are replaced. Those are the flag, which is false only for
                // StoryblocksDisplay, and the new item list. The outer mask -129 again replaces
                // only the window state.
                galleryViewModel.setViewState(GalleryUiState.copy$default(galleryUiState, false, false, null, null, null,
                        ViewSortWindowState.copy$default(viewSortWindowState, false, viewSortFieldType != ViewSortFieldType.StoryblocksDisplay, false, null, list, null,
                        null, 109), null, null, null, null, null, null, null, null, null, null, null, false, false,
                        false, false, false, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, null, null, null, null, null,
                        null, null, false, null, null, null, null, null, null, null, null, false, false, null,
                        false, null, null, false, 0L, 0L, 0L, false, null, null, null, false, false, false, -129,
                        -1, 131071));
                return;
            }
        }
    }

    /**
     * Import kinds 12 and 21 only forward the view type. Kind 28 and any unknown kind take the
     * gallery branch.
     */
    public final void applyViewType(ViewTypeDirectionType viewTypeDirectionType) {
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 12:
                Intrinsics.checkNotNullParameter(viewTypeDirectionType, "p0");
                ((ImportViewModel) obj).setViewType(viewTypeDirectionType);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(viewTypeDirectionType, "p0");
                ((ImportViewModel) obj).setViewType(viewTypeDirectionType);
                return;
            default: {
                Intrinsics.checkNotNullParameter(viewTypeDirectionType, "p0");
                GalleryViewModel galleryViewModel = (GalleryViewModel) obj;
                CoroutineDispatcher ex = galleryViewModel.getDispatcher();
                ApplyViewTypeDirection applyViewTypeDirection =
                        new ApplyViewTypeDirection(galleryViewModel, viewTypeDirectionType, null);
                // The ApplyViewTypeDirection job goes to l3.R0 with the view model's scope and
                // dispatcher before the state is rewritten.
                l3.R0(galleryViewModel.coroutineScope, ex, null, applyViewTypeDirection, 2);
                // The window mask 119 is binary 1110111, so only the fourth window field, the view
                // type, takes the argument. The outer mask -129 keeps every outer field except the
                // window state.
                galleryViewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) galleryViewModel.getCurrentValue(), false, false, null, null, null,
                        ViewSortWindowState.copy$default(((GalleryUiState) galleryViewModel.getCurrentValue()).viewSortWindowState, false, false, false, viewTypeDirectionType, null, null, null, 119), null, null,
                        null, null, null, null, null, null, null, null, null, false, false, false, false, false,
                        false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, false, false, null, null, null, null, null, null, null, false, null,
                        null, null, null, null, null, null, null, false, false, null, false, null, null, false, 0L,
                        0L, 0L, false, null, null, null, false, false, false, -129, -1, 131071));
                return;
            }
        }
    }

    /**
     * Kind 17 and the default branch, which serves kind 26, make the same dispatch.
     */
    public final void applyItem(ImportViewState importViewState) {
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 17:
                Intrinsics.checkNotNullParameter(importViewState, "p0");
                ((DiffDispatcher) obj).dispatch(importViewState);
                return;
            default:
                Intrinsics.checkNotNullParameter(importViewState, "p0");
                ((DiffDispatcher) obj).dispatch(importViewState);
                return;
        }
    }
}
