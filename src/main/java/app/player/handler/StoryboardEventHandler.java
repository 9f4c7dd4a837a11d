package app.player.handler;

/**
 * Receiver of the storyboard job's events, which PlayerEventHandler posts to it on its looper.
 */
public interface StoryboardEventHandler {

    void handleEvent(StoryboardEvent event);
}
