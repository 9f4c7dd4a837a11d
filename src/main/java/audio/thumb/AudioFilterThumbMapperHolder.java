/*
 * Holds one non-null AudioFilterThumbModelMapper in a public final field, rejecting a null
 * argument at construction through the Kotlin intrinsics check.
 */
package audio.thumb;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFilterThumbMapperHolder {
    public final AudioFilterThumbModelMapper mapper;

    public AudioFilterThumbMapperHolder(AudioFilterThumbModelMapper audioFilterThumbModelMapper) {
        Intrinsics.checkNotNullParameter(audioFilterThumbModelMapper, "audioFilterThumbModelMapper");
        mapper = audioFilterThumbModelMapper;
    }
}
