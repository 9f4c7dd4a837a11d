/*
 * One-argument function that hides the import view model's loading indicator when called. invoke
 * casts its argument to Throwable, so null passes while any other type throws ClassCastException,
 * and then calls onComplete.
 */
package app.exportimport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompletionHandler extends Lambda implements Function1 {
    public final int kind;
    public final ImportViewModel target;

    public CompletionHandler(ImportViewModel importViewModel, int i) {
        super(1);
        this.kind = i;
        this.target = importViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onComplete((Throwable) obj);
                return unit;
            case 1:
                onComplete((Throwable) obj);
                return unit;
            default:
                onComplete((Throwable) obj);
                return unit;
        }
    }

    public final void onComplete(Throwable th) {
        // Kind 0, kind 1 and any other value all lead to the same hideLoading call, and the
        // throwable is never inspected.
        switch (this.kind) {
            case 0:
                this.target.hideLoading();
                return;
            case 1:
                this.target.hideLoading();
                return;
            default:
                this.target.hideLoading();
                return;
        }
    }
}
