/*
 * Wraps one of five actions on a MediaViewAndSortView as a no-argument Kotlin function, so it can
 * be stored wherever a Function0 callback is expected. invoke runs perform and returns Unit. Every
 * open or close reports the new open state first and only then changes the panel's outside touch
 * setting.
 */
package app.viewsort;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind codes: 0 notifies close; 1 and 3 open the sort field or valsara display sub-window and
 * turn outside touch off; 2 and any other value close them and turn it back on.
 */
public final class WindowOpenAction extends Lambda implements Function0 {
    public final int kind;
    public final MediaViewAndSortView action;

    public WindowOpenAction(MediaViewAndSortView action, int kind) {
        super(0);
        this.kind = kind;
        this.action = action;
    }

    public final void perform() {
        switch(this.kind) {
            case 0:
                // The close callback is fetched when the action runs, not when it is built, so the
                // window's current callback is used.
                this.action.getOnWindowClosed().invoke();
                return;
            case 1:
                this.action.getChangeSortFieldWindowOpen().invoke(true);
                // Outside touch is turned off while a sub-window is open, and cases 2 and default
                // turn it back on as the sub-window closes.
                MediaViewAndSortView.applyOutsideTouchable(this.action, false);
                return;
            case 2:
                this.action.getChangeSortFieldWindowOpen().invoke(false);
                MediaViewAndSortView.applyOutsideTouchable(this.action, true);
                return;
            case 3:
                this.action.getChangeValsaraDisplayWindowOpen().invoke(true);
                MediaViewAndSortView.applyOutsideTouchable(this.action, false);
                return;
            default:
                this.action.getChangeValsaraDisplayWindowOpen().invoke(false);
                MediaViewAndSortView.applyOutsideTouchable(this.action, true);
        }
    }

    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
