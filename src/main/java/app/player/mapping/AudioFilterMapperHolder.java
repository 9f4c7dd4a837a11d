/*
 * Holds one AudioFilterMapper for other code to reach, rejecting a null mapper at construction
 * through checkNotNullParameter.
 */
package app.player.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFilterMapperHolder {
    public final AudioFilterMapper audioFilterMapper;

    public AudioFilterMapperHolder(AudioFilterMapper playerAudioFilterMapper) {
        Intrinsics.checkNotNullParameter(playerAudioFilterMapper, "playerAudioFilterMapper");
        this.audioFilterMapper = playerAudioFilterMapper;
    }
}
