/*
 * Data-free SceneEvent, reached through the shared INSTANCE constant.
 */
package app.storyline;

public final class StopPlaybackEvent implements SceneEvent {
    public static final StopPlaybackEvent INSTANCE = new StopPlaybackEvent();
}
