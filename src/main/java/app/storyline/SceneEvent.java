package app.storyline;

/**
 * An event of the storyline's scene (layout change, selection clear, roll, zoom reset, playback stop)
 * that the storyline view model sends to its screen.
 */
public interface SceneEvent {
}
