/*
 * Immutable pairing of a start filter and an end filter with a start time and an end time in
 * milliseconds. equals and hashCode combine both times and both filters, delegating filter
 * comparison to each filter's own equals and hashCode. Two assets therefore match only when their
 * times are identical and their filters compare equal.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerVideoFilterAsset {

    public final long lumaTrackStartTimeMs;
    public final PlayerVideoFilter startPlayerVideoFilter;
    public final long lumaTrackEndTimeMs;
    public final PlayerVideoFilter endPlayerVideoFilter;

    public PlayerVideoFilterAsset(long lumaTrackStartTimeMs, PlayerVideoFilter startPlayerVideoFilter, long lumaTrackEndTimeMs, PlayerVideoFilter endPlayerVideoFilter) {

        this.lumaTrackStartTimeMs = lumaTrackStartTimeMs;
        this.startPlayerVideoFilter = startPlayerVideoFilter;
        this.lumaTrackEndTimeMs = lumaTrackEndTimeMs;
        this.endPlayerVideoFilter = endPlayerVideoFilter;
    }

    /**
     * Only the start filter has an accessor; the end filter and both times are read through the
     * public fields.
     */
    public final PlayerVideoFilter getStartPlayerVideoFilter() {
        return startPlayerVideoFilter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof PlayerVideoFilterAsset)) {
            return false;
        }

        PlayerVideoFilterAsset other = (PlayerVideoFilterAsset) obj;

        long lumaTrackStartTimeMs = other.lumaTrackStartTimeMs;
        // Times are primitive longs, so == compares exact millisecond values.
        if (this.lumaTrackStartTimeMs != lumaTrackStartTimeMs) {
            return false;
        }

        PlayerVideoFilter startPlayerVideoFilter = other.startPlayerVideoFilter;
        // Filters are compared by their own equals, and Intrinsics.areEqual lets null pass here. hashCode, by
        // contrast, throws if either filter is null.
        if (!Intrinsics.areEqual(this.startPlayerVideoFilter, startPlayerVideoFilter)) {
            return false;
        }

        long lumaTrackEndTimeMs = other.lumaTrackEndTimeMs;
        if (this.lumaTrackEndTimeMs != lumaTrackEndTimeMs) {
            return false;
        }

        PlayerVideoFilter endPlayerVideoFilter = other.endPlayerVideoFilter;
        // The last comparison's result is returned directly, so the method yields true only when
        // all four fields matched.
        return Intrinsics.areEqual(this.endPlayerVideoFilter, endPlayerVideoFilter);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit value as (int)(v ^ (v >>> 32)); for 1500 ms the high half
        // is zero, so it yields 1500.
        int hashCode = Long.hashCode(this.lumaTrackStartTimeMs);
        // Uses the filter's own hashCode, so filters that compare equal contribute the same value
        // and keep equals and hashCode consistent.
        hashCode = (hashCode * 31) + this.startPlayerVideoFilter.hashCode();
        hashCode = (hashCode * 31) + Long.hashCode(this.lumaTrackEndTimeMs);
        hashCode = (hashCode * 31) + this.endPlayerVideoFilter.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PlayerVideoFilterAsset(lumaTrackStartTimeMs=");
        stringBuilder.append(this.lumaTrackStartTimeMs);
        stringBuilder.append(", startPlayerVideoFilter=");
        // Appending a filter embeds its own toString output, for example LightTunnel(...), inside
        // this string.
        stringBuilder.append(this.startPlayerVideoFilter);
        stringBuilder.append(", lumaTrackEndTimeMs=");
        stringBuilder.append(this.lumaTrackEndTimeMs);
        stringBuilder.append(", endPlayerVideoFilter=");
        stringBuilder.append(this.endPlayerVideoFilter);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
