/*
 * Three singleton command events; AudioPlayer.handleEvent tests for cancel using
 * Intrinsics.areEqual.
 */
package app.playback4;

import coroutines.CoroutineUtils;

public final class PlayerCommand extends CoroutineUtils {
    public static final PlayerCommand play = new PlayerCommand();
    public static final PlayerCommand cancel = new PlayerCommand();
    public static final PlayerCommand stop = new PlayerCommand();
}
