package app.editor2;

import lambdas.PropertyReference2;

/**
 * Reflective reference to ViewState.isFullScreenMode. get returns the boxed Boolean.
 */
public final class FullScreenModeProperty extends PropertyReference2 {
    public static final FullScreenModeProperty INSTANCE = new FullScreenModeProperty();
    
    public FullScreenModeProperty() {
        super(ViewState.class, "isFullScreenMode", "isFullScreenMode()Z");
    }
    
    @Override public final Object get(Object obj) {
        return ((ViewState) obj).isFullScreenMode;
    }
}
