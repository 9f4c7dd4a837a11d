/*
 * Shared event instance; StoryboardBitmapTask.cleanup posts nothing for it.
 */
package app.player.handler;

public final class IdleState extends StoryboardEvent {

    public final static IdleState INSTANCE = new IdleState();
}
