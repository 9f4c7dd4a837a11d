/*
 * A one-argument Kotlin lambda that ViewModelFragment registers as a LiveData callback. Kind 0
 * passes each event to the fragment's onEvent, and any other kind hands each state to the
 * dispatcher returned by getStateView. invoke always returns Unit.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StateObserver extends Lambda implements Function1
{
    public final int kind;

    public final ViewModelFragment target;

    public StateObserver(ViewModelFragment target, int kind)
    {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    public final void dispatch(Object arg)
    {
        ViewModelFragment fragment = this.target;

        int i = this.kind;

        switch (i)
        {
            case 0:
                // A null value from LiveData throws here before reaching the fragment.
                Intrinsics.checkNotNullExpressionValue(arg, "event");
                fragment.onEvent(arg);
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(arg, "stateView");
                // getStateView is looked up again on every state, so an overriding screen can
                // change which dispatcher renders.
                fragment.getStateView().dispatch(arg);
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
