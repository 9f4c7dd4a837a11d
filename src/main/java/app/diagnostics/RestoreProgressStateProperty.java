/*
 * Reflective read-only property reference to ViewState.restoreProgressState, shared through the
 * single INSTANCE; get casts its argument to ViewState, so any other type throws
 * ClassCastException.
 */
package app.diagnostics;

public final class RestoreProgressStateProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final RestoreProgressStateProperty INSTANCE = new RestoreProgressStateProperty();

    public RestoreProgressStateProperty() {
        super(ViewState.class, "restoreProgressState", "getRestoreProgressState()Lcom/pelnodor/luma/ui/main/RestoreProgressState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((ViewState) object).restoreProgressState;
    }
}
