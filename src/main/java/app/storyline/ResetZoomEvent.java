/*
 * SceneEvent with no fields, used through its static INSTANCE singleton.
 */
package app.storyline;

public final class ResetZoomEvent implements SceneEvent {
    public static final ResetZoomEvent INSTANCE = new ResetZoomEvent();
}
