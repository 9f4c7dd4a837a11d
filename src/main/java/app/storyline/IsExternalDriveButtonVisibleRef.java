/*
 * Property reference that reads isExternalDriveButtonVisible from a ViewState; get boxes the
 * boolean, and a non-ViewState argument fails with ClassCastException.
 */
package app.storyline;

public final class IsExternalDriveButtonVisibleRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final IsExternalDriveButtonVisibleRef INSTANCE = new IsExternalDriveButtonVisibleRef();

    public IsExternalDriveButtonVisibleRef() {
        super(ViewState.class, "isExternalDriveButtonVisible", "isExternalDriveButtonVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isExternalDriveButtonVisible;
    }
}
