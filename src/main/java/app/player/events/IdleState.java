/*
 * Stateless player state offered through two separately constructed shared instances.
 */
package app.player.events;

import r5.DrawableUtils;

public final class IdleState extends DrawableUtils {

    public static final IdleState INSTANCE = new IdleState();
    public static final IdleState ALTERNATE_INSTANCE = new IdleState();

}
