package app.player.mapping;

import com.google.gson.internal.r_2;

/**
 * Wraps one AudioFilterMapper so it can be passed on; the mapper must not be null.
 */
public final class AudioFilterMapperHolder {
    public final AudioFilterMapper audioFilterMapper;

    public AudioFilterMapperHolder(AudioFilterMapper playerAudioFilterMapper) {
        r_2.m(playerAudioFilterMapper, "playerAudioFilterMapper");
        this.audioFilterMapper = playerAudioFilterMapper;
    }
}
