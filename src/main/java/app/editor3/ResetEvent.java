/*
 * Scene event with no data, shared through the single INSTANCE made when the class loads.
 */
package app.editor3;

public final class ResetEvent extends SceneEvent {
    public static final ResetEvent INSTANCE;

    public ResetEvent() {
    }

    static {
        ResetEvent reset = new ResetEvent();
        INSTANCE = reset;
    }
}
