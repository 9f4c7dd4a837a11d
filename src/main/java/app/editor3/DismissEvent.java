/*
 * Scene event with no data; one shared INSTANCE is made when the class loads.
 */
package app.editor3;

public final class DismissEvent extends SceneEvent {
    public static final DismissEvent INSTANCE;

    public DismissEvent() {
    }

    static {
        DismissEvent dismiss = new DismissEvent();
        INSTANCE = dismiss;
    }
}
