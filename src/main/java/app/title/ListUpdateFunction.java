/*
 * One Function1 type serves many list callbacks of the title editor, told apart by the caseIndex
 * fixed at construction. invoke casts its argument to a List and always hands it to applyList.
 * applyList rejects a null list and passes the list to the view model's updateLayers. For cases 0
 * to 4, 7 and 11 to 15 it then also calls syncStyleFromLayer on the same view model; cases 5, 6,
 * 8, 9, 10, 16 and any other index stop after updateLayers. The value returned to the caller is
 * always Unit.
 */
package app.title;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ListUpdateFunction extends Lambda implements Function1 {

    /**
     * Selects the branch in applyList. Values outside 0 to 16, including negatives, fall to the
     * default branch, which only updates the layers.
     */
    public final int caseIndex;
    public final TitleEditorViewModel viewModel;

    public ListUpdateFunction(TitleEditorViewModel titleEditorViewModel, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.viewModel = titleEditorViewModel;
    }

    /**
     * Applies the list according to caseIndex. For example, caseIndex 3 updates the layers and
     * then syncs the style, while caseIndex 9 only updates the layers. The null check comes first
     * in every branch, so a null list throws before the view model is touched.
     */
    public final void applyList(List list) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel = this.viewModel;
                titleEditorViewModel.updateLayers(list);
                // Runs after updateLayers, so it acts on the state that call leaves behind; the
                // same order holds in every branch that syncs.
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel2 = this.viewModel;
                titleEditorViewModel2.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel2);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel3 = this.viewModel;
                titleEditorViewModel3.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel3);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel4 = this.viewModel;
                titleEditorViewModel4.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel4);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel5 = this.viewModel;
                titleEditorViewModel5.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel5);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(list, "it");
                // Cases 5, 6, 8, 9, 10 and 16 skip the style sync and only replace the layers.
                this.viewModel.updateLayers(list);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(list, "it");
                this.viewModel.updateLayers(list);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel6 = this.viewModel;
                titleEditorViewModel6.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel6);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(list, "it");
                this.viewModel.updateLayers(list);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(list, "it");
                this.viewModel.updateLayers(list);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(list, "it");
                this.viewModel.updateLayers(list);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel7 = this.viewModel;
                titleEditorViewModel7.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel7);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel8 = this.viewModel;
                titleEditorViewModel8.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel8);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel9 = this.viewModel;
                titleEditorViewModel9.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel9);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel10 = this.viewModel;
                titleEditorViewModel10.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel10);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(list, "it");
                TitleEditorViewModel titleEditorViewModel11 = this.viewModel;
                titleEditorViewModel11.updateLayers(list);
                TitleEditorViewModel.syncStyleFromLayer(titleEditorViewModel11);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(list, "it");
                this.viewModel.updateLayers(list);
                return;
            // Any index not listed, such as 17 or -1, takes this branch and only updates the
            // layers.
            default:
                Intrinsics.checkNotNullParameter(list, "it");
                this.viewModel.updateLayers(list);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-List argument throws ClassCastException here. A null passes the cast and is
        // rejected later in applyList.
        List list = (List) obj;
        switch (this.caseIndex) {
            case 0:
                applyList(list);
                return Unit.INSTANCE;
            case 1:
                applyList(list);
                return Unit.INSTANCE;
            case 2:
                applyList(list);
                return Unit.INSTANCE;
            case 3:
                applyList(list);
                return Unit.INSTANCE;
            case 4:
                applyList(list);
                return Unit.INSTANCE;
            case 5:
                applyList(list);
                return Unit.INSTANCE;
            case 6:
                applyList(list);
                return Unit.INSTANCE;
            case 7:
                applyList(list);
                return Unit.INSTANCE;
            case 8:
                applyList(list);
                return Unit.INSTANCE;
            case 9:
                applyList(list);
                return Unit.INSTANCE;
            case 10:
                applyList(list);
                return Unit.INSTANCE;
            case 11:
                applyList(list);
                return Unit.INSTANCE;
            case 12:
                applyList(list);
                return Unit.INSTANCE;
            case 13:
                applyList(list);
                return Unit.INSTANCE;
            case 14:
                applyList(list);
                return Unit.INSTANCE;
            case 15:
                applyList(list);
                return Unit.INSTANCE;
            case 16:
                applyList(list);
                return Unit.INSTANCE;
            default:
                applyList(list);
                return Unit.INSTANCE;
        }
    }
}
