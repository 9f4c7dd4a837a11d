package app.diagnostics;

/**
 * Property reference that reads isOpenRestoreOldFileLumaPopup from a ViewState.
 */
public final class RestoreOldFilePopupProperty extends ol.t_2 {
    public static final RestoreOldFilePopupProperty INSTANCE = new RestoreOldFilePopupProperty();

    public RestoreOldFilePopupProperty() {
        super(ViewState.class, "isOpenRestoreOldFileLumaPopup", "isOpenRestoreOldFileLumaPopup()Z");
    }

    @Override
    public final Object get(Object object) {
        return ((ViewState) object).isOpenRestoreOldFileLumaPopup;
    }
}
