package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the isOpenLumaFusionFolderDialog flag of ViewState.
 */
public final class IsOpenLumaFusionFolderDialogRef extends PropertyRef {
    public static final IsOpenLumaFusionFolderDialogRef INSTANCE = new IsOpenLumaFusionFolderDialogRef();

    public IsOpenLumaFusionFolderDialogRef() {
        super(ViewState.class, "isOpenLumaFusionFolderDialog", "isOpenLumaFusionFolderDialog()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).isOpenLumaFusionFolderDialog;
    }
}
