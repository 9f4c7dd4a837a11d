/*
 * Player event with no fields, exposed as one shared INSTANCE.
 */
package player2;

import com.google.gson.internal.r_2;

public final class PlayerIdle extends events.PlayerEvent {
   public static final PlayerIdle INSTANCE = new PlayerIdle();
}
