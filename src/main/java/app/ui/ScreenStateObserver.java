/*
 * A one-argument Kotlin lambda that BaseScreenFragment registers as a LiveData callback. Kind 0
 * handles events and any other kind forwards states. Both branches cast the screen to
 * PresetsDialogFragment. invoke runs dispatch and returns Unit for every kind.
 */
package app.ui;

import app.presets.dialog.PresetsDialogFragment;
import app.presets3.PlayerEffectAction;
import app.presets3.StartAssetProxyRendering;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ScreenStateObserver extends Lambda implements Function1
{
    public final int kind;

    public final BaseScreenFragment screen;

    public ScreenStateObserver(
            BaseScreenFragment screen,
            int kind)
    {
        super(1);
        this.kind = kind;
        this.screen = screen;
    }

    public final void dispatch(Object arg)
    {
        int kind = this.kind;

        var screen = this.screen;

        switch (kind)
        {
            case 0:
            {
                // Throws if LiveData delivers a null event.
                Intrinsics.checkNotNullExpressionValue(arg, "event");
                var fragment = (PresetsDialogFragment) screen;
                // The cast to PlayerEffectAction throws for events of any other type. Only
                // StartAssetProxyRendering dismisses the dialog; other actions are ignored.
                if (((PlayerEffectAction) arg) instanceof StartAssetProxyRendering)
                {
                    fragment.dismiss();
                }
                break;
            }
            default:
            {
                Intrinsics.checkNotNullExpressionValue(arg, "stateView");
                var fragment = (PresetsDialogFragment) screen;
                // Each non-null state is handed to the presetGroups dispatcher, which
                // BaseScreenFragment clears in onDestroyView.
                fragment.presetGroups.dispatch(arg);
            }
        }
    }

    @Override
    public final Object invoke(Object obj)
    {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind)
        {
            case 0:
                dispatch(obj);
                return unit;
            default:
                dispatch(obj);
                return unit;
        }
    }
}
