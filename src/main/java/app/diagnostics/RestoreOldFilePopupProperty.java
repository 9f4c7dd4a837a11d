/*
 * Reflective read-only property reference to the boolean ViewState.isOpenRestoreOldFileLumaPopup,
 * shared through INSTANCE; get casts its argument to ViewState, so other types throw
 * ClassCastException.
 */
package app.diagnostics;

public final class RestoreOldFilePopupProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final RestoreOldFilePopupProperty INSTANCE = new RestoreOldFilePopupProperty();

    public RestoreOldFilePopupProperty() {
        super(ViewState.class, "isOpenRestoreOldFileLumaPopup", "isOpenRestoreOldFileLumaPopup()Z", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((ViewState) object).isOpenRestoreOldFileLumaPopup;
    }
}
