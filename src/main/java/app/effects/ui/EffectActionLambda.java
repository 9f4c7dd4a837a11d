/*
 * Adapts VeldaDexFragment's two-argument callbacks into calls on its view models and rename
 * window, with $arity choosing the behaviour. invoke handles arities 0 and 2 itself and passes
 * every other arity to dispatch, which switches on $arity again. Arguments are cast without
 * checks, so a wrong type throws ClassCastException.
 */
package app.effects.ui;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import app.videofilter2.ClosedFilterItemState;
import app.videofilter2.OpenedFilterItemState;
import app.videofilter2.OpenedNameEditState;
import app.videofilter2.RenameUserPresetState;
import app.obvidor.ApplyVeldaDexContinuation;
import app.obvidor.VeldaDexViewModel;
import app.obvidor.VeldaDexViewState;
import kotlin.jvm.functions.Function2;
import app.presets2.RenamePresetWindow;
import kotlin.jvm.internal.Lambda;
import app.model.transform.Anchor;

public final class EffectActionLambda extends Lambda implements Function2 {
    // Selects which of the fragment's two-argument callbacks this instance implements.
    public final int $arity;
    public final VeldaDexFragment receiver;

    public EffectActionLambda(VeldaDexFragment veldaDexFragment, int i) {
        super(2);
        this.$arity = i;
        this.receiver = veldaDexFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.$arity;
        VeldaDexFragment veldaDexFragment = this.receiver;
        switch (i) {
            case 0:
                // Arity 0 builds an Anchor from the two numbers in argument order and passes it to
                // the view model's setAnchor.
                int intValue = ((Number) obj).intValue();
                int intValue1 = ((Number) obj2).intValue();
                ((VeldaDexViewModel) veldaDexFragment.getViewModel()).setAnchor(new Anchor(intValue, intValue1));
                return unit;
            // Arities 1, 3, 4 and every unmatched value unbox the first argument as an int and
            // hand both arguments to dispatch.
            case 1:
                dispatch(((Number) obj).intValue(), (String) obj2);
                return unit;
            case 2:
                // Arity 2 passes OpenedNameEditState(name, 0, flag) to setNameEditState; a null
                // name throws from checkNotNullParameter first.
                String str = (String) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(str, "name");
                ((VeldaDexViewModel) veldaDexFragment.getViewModel()).setNameEditState(new OpenedNameEditState(str, 0, booleanValue));
                return unit;
            case 3:
                dispatch(((Number) obj).intValue(), (String) obj2);
                return unit;
            case 4:
                dispatch(((Number) obj).intValue(), (String) obj2);
                return unit;
            default:
                dispatch(((Number) obj).intValue(), (String) obj2);
                return unit;
        }
    }

    /**
     * Java matches case labels by value, so although default is written before cases 3 and 4,
     * those arities still reach their own branches and only the others fall to default.
     */
    public final void dispatch(final int i, final String name) {
        final int i2 = this.$arity;
        final VeldaDexFragment veldaDexFragment = this.receiver;
        switch (i2) {
            case 1:
                Intrinsics.checkNotNullParameter(name, "name");
                // Arity 1 acts only when the current renameUserPresetState is an
                // OpenedFilterItemState, storing a copy carrying the new i and name; any other
                // state leaves the view model unchanged.
                RenameUserPresetState renameUserPresetState = ((VeldaDexViewState) ((VeldaDexViewModel) veldaDexFragment.getViewModel()).getCurrentValue()).renameUserPresetState;
                if (renameUserPresetState instanceof OpenedFilterItemState) {
                    ((VeldaDexViewModel) veldaDexFragment.getViewModel()).setOpenedFilterState(OpenedFilterItemState.copy((OpenedFilterItemState) renameUserPresetState, i, name, false, 10));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(name, "userFilterName");
                VeldaDexViewModel veldaDexViewModel = (VeldaDexViewModel) veldaDexFragment.getViewModel();
                veldaDexViewModel.getClass();
                // Default branch: the getClass call above makes a null view model fail with
                // NullPointerException; the work is an ApplyVeldaDexContinuation for i and name,
                // handed with the coroutineScope and the dispatcher read from dispatcherLazy to
                // l3.R0.
                CoroutineDispatcher value = (CoroutineDispatcher) veldaDexViewModel.dispatcherLazy.getValue();
                ApplyVeldaDexContinuation function2 = new ApplyVeldaDexContinuation(veldaDexViewModel, i, name, null);
                l3.R0(veldaDexViewModel.coroutineScope, value, null, function2, 2);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(name, "userFilterName");
                // Arity 3 wraps i and name in a ClosedFilterItemState and applies it to the
                // fragment's rename window; the view model is not touched.
                final ClosedFilterItemState closedFilterItemState = new ClosedFilterItemState(i, name);
                VeldaDexFragment.Companion dialogFragmentFactory = VeldaDexFragment.Companion;
                veldaDexFragment.getClass();
                ((RenamePresetWindow) veldaDexFragment.getRenameUserPresetWindow()).applyState(closedFilterItemState);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(name, "name");
                VeldaDexFragment.Companion dialogFragmentFactory2 = VeldaDexFragment.Companion;
                // Arity 4 forwards i and the new name to the preset view model's renameFolder.
                veldaDexFragment.getPresetViewModel().renameFolder(i, name);
                return;
        }
    }
}
