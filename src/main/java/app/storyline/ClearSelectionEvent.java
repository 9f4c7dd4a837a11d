/*
 * Stateless SceneEvent carrying no data, shared through its INSTANCE constant.
 */
package app.storyline;

public final class ClearSelectionEvent implements SceneEvent {
    public static final ClearSelectionEvent INSTANCE = new ClearSelectionEvent();
}
