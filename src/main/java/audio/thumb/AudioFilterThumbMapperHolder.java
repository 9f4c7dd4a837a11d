package audio.thumb;

import com.google.gson.internal.r_2;

/**
 * Holds one mapper instance so callers share a single mapper and its resource manager.
 */
public final class AudioFilterThumbMapperHolder {
    public final AudioFilterThumbModelMapper mapper;

    public AudioFilterThumbMapperHolder(AudioFilterThumbModelMapper audioFilterThumbModelMapper) {
        r_2.m(audioFilterThumbModelMapper, "audioFilterThumbModelMapper");
        mapper = audioFilterThumbModelMapper;
    }
}
