/*
 * Singleton event on which ImagePlayerManager starts pending playback or releases the player.
 */
package app.imageplayer;

import events.PlayerEvent;

public final class IdleEvent extends PlayerEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
