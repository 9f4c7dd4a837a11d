/*
 * Immutable record of a start position in milliseconds and three rendering flags. It has value
 * equality and a copy helper that uses a bit mask to keep or replace each field.
 */
package app.gl;

import com.google.android.gms.internal.measurement.g6_2;

public final class SortByData {

    public final long startPositionMs;
    public final boolean isNeedLastOrderRendering;
    public final boolean isStartTransitionHasPair;
    public final boolean isEndTransitionHasPair;

    public SortByData(long startPositionMs, boolean isNeedLastOrderRendering, boolean isStartTransitionHasPair, boolean isEndTransitionHasPair) {
        this.startPositionMs = startPositionMs;
        this.isNeedLastOrderRendering = isNeedLastOrderRendering;
        this.isStartTransitionHasPair = isStartTransitionHasPair;
        this.isEndTransitionHasPair = isEndTransitionHasPair;
    }

    /**
     * Plain factory used by copy. It adds nothing beyond the constructor.
     */
    public static SortByData create(long startPositionMs, boolean isNeedLastOrderRendering, boolean isStartTransitionHasPair, boolean isEndTransitionHasPair) {
        return new SortByData(startPositionMs, isNeedLastOrderRendering, isStartTransitionHasPair, isEndTransitionHasPair);
    }

    // Bits of mask choose which values are taken over from source.
    public static SortByData copy(SortByData source, boolean isStartTransitionHasPair, boolean isEndTransitionHasPair, int mask) {
        // Mask 3 (bits 1 and 2) keeps the source position and render flag and takes both pair
        // flags from the arguments. Mask 0 gives position 0, flag false and the argument pair
        // flags. Mask 15 returns a copy equal to source whatever the arguments are. Bits above 8
        // are ignored.
        long startPositionMs = (mask & 1) != 0 ? source.startPositionMs : 0L;
        boolean isNeedLastOrderRendering = (mask & 2) != 0 ? source.isNeedLastOrderRendering : false;
        boolean startHasPair = (mask & 4) != 0 ? source.isStartTransitionHasPair : isStartTransitionHasPair;
        boolean endHasPair = (mask & 8) != 0 ? source.isEndTransitionHasPair : isEndTransitionHasPair;
        return create(startPositionMs, isNeedLastOrderRendering, startHasPair, endHasPair);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SortByData)) {
            return false;
        } else {
            SortByData other = (SortByData) o;
            if (this.startPositionMs != other.startPositionMs) {
                return false;
            } else if (this.isNeedLastOrderRendering != other.isNeedLastOrderRendering) {
                return false;
            } else if (this.isStartTransitionHasPair != other.isStartTransitionHasPair) {
                return false;
            } else {
                return this.isEndTransitionHasPair == other.isEndTransitionHasPair;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit position into an int, and each boolean then adds 1 or 0
        // before the next multiply by 31. Because equals compares the same four fields, equal
        // objects hash alike.
        int result = Long.hashCode(this.startPositionMs) * 31;
        result = (result + (this.isNeedLastOrderRendering ? 1 : 0)) * 31;
        result = (result + (this.isStartTransitionHasPair ? 1 : 0)) * 31;
        return result + (this.isEndTransitionHasPair ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The text form names all four fields in declaration order.
        return g6_2.l(new StringBuilder("SortByData(startPositionMs=").append(this.startPositionMs).append(", isNeedLastOrderRendering=").append(this.isNeedLastOrderRendering).append(", isStartTransitionHasPair=").append(this.isStartTransitionHasPair).append(", isEndTransitionHasPair="), this.isEndTransitionHasPair, ")");
    }


}
