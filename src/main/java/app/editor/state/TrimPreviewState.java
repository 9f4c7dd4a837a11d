/*
 * Holds a trim mode, a trim side and a start position in milliseconds, and rejects a null mode or
 * side. copy$default gives a new state with only the mode replaced, keeping side and start
 * position from the source. equals compares all three fields, and hashCode combines them with
 * multipliers of 31.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.TrimSide;
import jo.FloatHashUtil;

public final class TrimPreviewState {

    public final long startTrimPositionMs;

    public final TrimMode trimMode;

    public final TrimSide trimSide;

    public TrimPreviewState(TrimMode trimMode, TrimSide trimSide, long startTrimPositionMs) {
        Intrinsics.checkNotNullParameter(trimMode, "trimMode");
        Intrinsics.checkNotNullParameter(trimSide, "trimSide");
        this.trimMode = trimMode;
        this.trimSide = trimSide;
        this.startTrimPositionMs = startTrimPositionMs;
    }

    /**
     * The source is dereferenced on its first field read, so a null source fails there, before
     * getClass. A null trimMode throws at the check that follows.
     */
    public static TrimPreviewState copy$default(TrimPreviewState trimPreviewState, TrimMode trimMode) {
        TrimSide trimSide = trimPreviewState.trimSide;
        long startTrimPositionMs = trimPreviewState.startTrimPositionMs;
        trimPreviewState.getClass();
        Intrinsics.checkNotNullParameter(trimMode, "trimMode");
        Intrinsics.checkNotNullParameter(trimSide, "trimSide");
        return new TrimPreviewState(trimMode, trimSide, startTrimPositionMs);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrimPreviewState)) {
            return false;
        }
        TrimPreviewState trimPreviewState = (TrimPreviewState) obj;
        if (this.trimMode != trimPreviewState.trimMode) {
            return false;
        }
        if (this.trimSide != trimPreviewState.trimSide) {
            return false;
        }
        return this.startTrimPositionMs == trimPreviewState.startTrimPositionMs;
    }

    public final int hashCode() {
        // Long.hashCode XORs the two 32-bit halves, so a start of -1 contributes 0, the same as a
        // start of 0, although equals still separates them.
        return Long.hashCode(this.startTrimPositionMs) + ((this.trimSide.hashCode() + (this.trimMode.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return FloatHashUtil.appendLongAndSuffix(new StringBuilder("TrimPreviewState(trimMode=").append(this.trimMode).append(", trimSide=").append(this.trimSide)
                .append(", startTrimPositionMs="), this.startTrimPositionMs, ")");
    }
}
