/*
 * Adapts VeldaDexFragment's three-argument callbacks: arity 0 opens the user preset menu on a
 * view, and every other arity renames a user preset through the view model's use case. Arguments
 * are cast without checks, and a null view or name throws from checkNotNullParameter.
 */
package app.effects.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.obvidor.VeldaDexViewModel;
import app.obvidor.RenameUserVeldaDexAction;
import kotlin.jvm.functions.Function3;
import app.presets2.UserPresetMenu;
import kotlin.jvm.internal.Lambda;
import runtime.UseCase;
import preset.usecase.RenamePresetParams;

public final class EffectViewActionLambda extends Lambda implements Function3 {
    // Selects which of the fragment's three-argument callbacks this instance implements.
    public final int $arity;
    public final VeldaDexFragment receiver;

    public EffectViewActionLambda(VeldaDexFragment veldaDexFragment, int i) {
        super(3);
        this.$arity = i;
        this.receiver = veldaDexFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.$arity) {
            case 0:
                View view = (View) obj;
                int position = ((Number) obj2).intValue();
                String str = (String) obj3;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(str, "userFilterName");
                VeldaDexFragment.Companion dialogFragmentFactory = VeldaDexFragment.Companion;
                VeldaDexFragment veldaDexFragment = this.receiver;
                veldaDexFragment.getClass();
                ((UserPresetMenu) veldaDexFragment.getUserPresetMenuWindow()).show(view, position, str, false);
                return unit;
            default:
                int intValue = ((Number) obj).intValue();
                String str2 = (String) obj2;
                String str3 = (String) obj3;
                Intrinsics.checkNotNullParameter(str2, "oldName");
                Intrinsics.checkNotNullParameter(str3, "name");
                VeldaDexViewModel veldaDexViewModel = (VeldaDexViewModel) this.receiver.getViewModel();
                veldaDexViewModel.getClass();
                // Runs on the view model's coroutineScope; both the RenamePresetParams and the
                // RenameUserVeldaDexAction receive the same id and new name, and only the action
                // also gets the old name.
                UseCase.execute$default(veldaDexViewModel.renameUserVeldaDexFilterPresetUseCase, veldaDexViewModel.coroutineScope, new RenamePresetParams(intValue, str3), new RenameUserVeldaDexAction(veldaDexViewModel, intValue, str3, str2), 4);
                return unit;
        }
    }
}
