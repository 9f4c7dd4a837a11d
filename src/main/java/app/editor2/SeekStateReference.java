/*
 * A singleton property reference that reads seekState from this package's ViewState and is
 * identified by its name and JVM getter signature.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class SeekStateReference extends PropertyReference2 {
    public static final SeekStateReference INSTANCE = new SeekStateReference();

    public SeekStateReference() {
        super(ViewState.class, "seekState", "getSeekState()Lcom/pelnodor/luma/ui/screens/player/core/SeekState;");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((ViewState) obj).seekState;
    }
}
