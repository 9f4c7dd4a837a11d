package app.storyline;

/**
 * Property reference exposing ViewState.isExternalDriveButtonVisible for observers that toggle the
 * button.
 */
public final class IsExternalDriveButtonVisibleRef extends ol.t_2 {
    public static final IsExternalDriveButtonVisibleRef INSTANCE = new IsExternalDriveButtonVisibleRef();

    public IsExternalDriveButtonVisibleRef() {
        super(ViewState.class, "isExternalDriveButtonVisible", "isExternalDriveButtonVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isExternalDriveButtonVisible;
    }
}
