/*
 * Singleton event; handleEvent matches INSTANCE to restart or release the player.
 */
package luma.player;

import events.PlayerEvent;

public final class StopEvent extends PlayerEvent {
    public static final StopEvent INSTANCE = new StopEvent();
}
