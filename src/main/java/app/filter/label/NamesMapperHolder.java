/*
 * Holds one VideoFilterLabels, and the constructor throws on a null argument before the field is
 * set.
 */
package app.filter.label;

import kotlin.jvm.internal.Intrinsics;

public final class NamesMapperHolder {
    public final VideoFilterLabels namesMapper;

    public NamesMapperHolder(VideoFilterLabels namesMapper) {
        Intrinsics.checkNotNullParameter(namesMapper, "namesMapper");
        this.namesMapper = namesMapper;
    }
}
