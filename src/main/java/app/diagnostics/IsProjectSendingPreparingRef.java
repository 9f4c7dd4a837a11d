/*
 * Singleton reflective property reference whose get reads the boolean isProjectSendingPreparing
 * field straight from a ViewState.
 */
package app.diagnostics;

import kotlin.jvm.internal.PropertyReference1Impl;

/* Property reference to ViewState.isProjectSendingPreparing. */
public final class IsProjectSendingPreparingRef extends PropertyReference1Impl {
    public static final IsProjectSendingPreparingRef INSTANCE = new IsProjectSendingPreparingRef();

    public IsProjectSendingPreparingRef() {
        super(ViewState.class, "isProjectSendingPreparing", "isProjectSendingPreparing()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a ViewState, or the cast throws ClassCastException.
        return ((ViewState) obj).isProjectSendingPreparing;
    }
}
