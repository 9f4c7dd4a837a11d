/*
 * Singleton state for a cancelled thumbnail job, matched against INSTANCE.
 */
package app.player.dispatch;

public final class CancelledState extends ThumbsState {

  public static final CancelledState INSTANCE = new CancelledState();
}
