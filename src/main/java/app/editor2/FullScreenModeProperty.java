package app.editor2;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Singleton property reference to ViewState.isFullScreenMode. get casts its argument to ViewState
 * and returns the flag boxed as a Boolean.
 */
public final class FullScreenModeProperty extends PropertyReference1Impl {
    public static final FullScreenModeProperty INSTANCE = new FullScreenModeProperty();
    
    public FullScreenModeProperty() {
        super(ViewState.class, "isFullScreenMode", "isFullScreenMode()Z", 0);
    }
    
    @Override public final Object get(Object obj) {
        return ((ViewState) obj).isFullScreenMode;
    }
}
