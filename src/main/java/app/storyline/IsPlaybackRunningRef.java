/*
 * Property reference that selects isPlaybackRunning from a ViewState through the shared INSTANCE;
 * get returns the boolean boxed.
 */
package app.storyline;

public final class IsPlaybackRunningRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final IsPlaybackRunningRef INSTANCE = new IsPlaybackRunningRef();

    public IsPlaybackRunningRef() {
        super(ViewState.class, "isPlaybackRunning", "isPlaybackRunning()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isPlaybackRunning;
    }
}
