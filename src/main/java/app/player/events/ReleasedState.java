/*
 * Stateless player state used through the shared INSTANCE.
 */
package app.player.events;

import r5.DrawableUtils;

public final class ReleasedState extends DrawableUtils {

    public static final ReleasedState INSTANCE = new ReleasedState();

}
