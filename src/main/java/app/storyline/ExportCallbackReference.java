/*
 * Zero-argument callback that forwards to one of several no-argument members on an export view
 * model, the storyline view model or the storyline fragment, chosen by a kind code. The
 * constructor derives the declaring class and member name reported for the reference from that
 * same kind, and invoke always hands off to invokeTarget.
 */
package app.storyline;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;

import base.BaseFragment;
import kotlin.Unit;
import app.ui.binding.StorylineBinding;
import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import androidx.viewbinding.ViewBinding;
import app.viewmodel.StateViewModel;

public final class ExportCallbackReference extends FunctionReference implements Function0 {
    /**
     * Kind codes: 1 closes the export window, 3 redraws track item decorations on the fragment, 4
     * closes presets, and 0, 2 or any other value calls onExportBack.
     */
    public final int kind;

    /**
     * The receiver has to match the kind: a StorylineFragment for 3, a StoryLineViewModel for 4
     * and an ExportViewModel for every other value; a mismatch fails with a ClassCastException
     * when invoked.
     */
    public ExportCallbackReference(StateViewModel target, int kind) {
        super(0, target, kind != 3 && kind != 4 ? ExportViewModel.class : (kind != 3 ? StoryLineViewModel.class : StorylineFragment.class), kind != 1 && kind != 3 && kind != 4 ? "onExportBack" : (kind != 3 ? (kind != 1 ? "onClosePresets" : "closeExportWindow") : "updateItemDecoration"), kind != 1 && kind != 3 && kind != 4 ? "onExportBack()V" : (kind != 3 ? (kind != 1 ? "onClosePresets()V" : "closeExportWindow()V") : "updateItemDecoration()V"), 0);
        this.kind = kind;
    }

    // Calls the member this reference was created for
    public final void invokeTarget() {
        int kind = this.kind;
        Object target = this.receiver;
        switch (kind) {
            case 0:
                ((ExportViewModel)target).onExportBack();
                return;
            case 1:
                ((ExportViewModel)target).closeExportWindow();
                return;
            case 2:
                ((ExportViewModel)target).onExportBack();
                return;
            case 3: {
                BaseFragment fragment = (StorylineFragment)target;
                int companion = StorylineFragment.COMPANION;
                // When the fragment has no binding at that moment the redraw is skipped and
                // nothing happens.
                if (fragment.hasBinding()) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // updateItemDecoration: the track list redraws its item decorations.
                    ((StorylineBinding)binding).rvTrackList.invalidateItemDecorations();
                }
                return;
            }
            case 4:
                ((StoryLineViewModel)target).onClosePresets();
                return;
            default:
                ((ExportViewModel)target).onExportBack();
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Every kind follows the same path; the switch only calls invokeTarget and returns Unit.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                invokeTarget();
                return unit;
            case 1:
                invokeTarget();
                return unit;
            case 2:
                invokeTarget();
                return unit;
            case 3:
                invokeTarget();
                return unit;
            case 4:
                invokeTarget();
                return unit;
            default:
                invokeTarget();
                return unit;
        }
    }
}
