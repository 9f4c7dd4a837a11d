/*
 * Single shared event instance that marks a storyboard job as ended.
 */
package app.player.handler;

public final class FinishedState extends StoryboardEvent {

    public final static FinishedState INSTANCE = new FinishedState();
}
