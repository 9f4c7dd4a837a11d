package app.filter.label;

import com.google.gson.internal.r_2;

/**
 * Holds one VideoFilterLabels instance, fixed at construction.
 */
public final class NamesMapperHolder {
    public final VideoFilterLabels namesMapper;

    public NamesMapperHolder(VideoFilterLabels namesMapper) {
        r_2.m(namesMapper, "namesMapper");
        this.namesMapper = namesMapper;
    }
}
