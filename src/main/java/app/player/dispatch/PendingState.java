/*
 * Singleton state for a thumbnail job that has not finished yet.
 */
package app.player.dispatch;

public final class PendingState extends ThumbsState {

  public static final PendingState INSTANCE = new PendingState();
}
