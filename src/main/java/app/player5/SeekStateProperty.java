/*
 * Singleton property reference to ViewState's seekState. get casts the receiver to ViewState and
 * returns the field unchanged, so other receiver types fail.
 */
package app.player5;

import runtime.PropertyReference2;

public final class SeekStateProperty extends PropertyReference2 {
    public static final SeekStateProperty INSTANCE = new SeekStateProperty();

    public SeekStateProperty() {
        super(ViewState.class, "seekState", "getSeekState()Lcom/pelnodor/luma/ui/screens/player/core/SeekState;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).seekState;
    }
}
