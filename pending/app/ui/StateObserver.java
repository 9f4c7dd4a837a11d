package app.ui;

import bl.y_2;

import com.google.gson.internal.r_2;

import nl.b_2;

import ol.m_2;

/**
 * Kind 0 forwards events to onEvent; any other kind forwards states to the state view.
 */
public final class StateObserver extends m_2 implements b_2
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
                r_2.l(arg, "event");
                fragment.onEvent(arg);
                return;
            default:
                r_2.l(arg, "stateView");
                fragment.getStateView().dispatch(arg);
        }
    }

    @Override
    public final Object invoke(Object obj)
    {
        y_2 unit = y_2.a;
        int kind = this.kind;
        // Both branches do the same; the real branching is inside dispatch.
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
