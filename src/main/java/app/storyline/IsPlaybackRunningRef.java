package app.storyline;

/**
 * Property reference exposing ViewState.isPlaybackRunning to state observers.
 */
public final class IsPlaybackRunningRef extends ol.t_2 {
    public static final IsPlaybackRunningRef INSTANCE = new IsPlaybackRunningRef();

    public IsPlaybackRunningRef() {
        super(ViewState.class, "isPlaybackRunning", "isPlaybackRunning()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isPlaybackRunning;
    }
}
