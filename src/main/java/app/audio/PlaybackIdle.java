/*
 * Stateless idle event, shared as the single INSTANCE and compared by identity.
 */
package app.audio;

import app.dynamite.EncoderEvent;

public final class PlaybackIdle extends EncoderEvent {
    public static final PlaybackIdle INSTANCE = new PlaybackIdle();
}
