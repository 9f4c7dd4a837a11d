/*
 * Single shared stateless instance marking that the player has stopped.
 */
package app.player.control;

import drawing.DrawableUtils;

public final class StoppedState extends DrawableUtils {
    public static final StoppedState INSTANCE = new StoppedState();
}
