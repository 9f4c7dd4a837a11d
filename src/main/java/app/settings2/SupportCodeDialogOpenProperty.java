/*
 * Exposes ViewState's isSupportCodeDialogOpen flag as a property reference through the shared
 * INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class SupportCodeDialogOpenProperty extends PropertyReference2 {
    public static final SupportCodeDialogOpenProperty INSTANCE = new SupportCodeDialogOpenProperty();

    public SupportCodeDialogOpenProperty() {
        super(ViewState.class, "isSupportCodeDialogOpen", "isSupportCodeDialogOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Boxes the primitive boolean, matching the Z in the getter signature.
        return Boolean.valueOf(((ViewState) obj).isSupportCodeDialogOpen);
    }
}
