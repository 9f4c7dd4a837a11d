/*
 * Project action carrying a playback position in milliseconds; equality, hashing and text form
 * depend only on that value.
 */
package app.player4;

import jo.FloatHashUtil;

public final class OnInitPlaybackPosition extends ProjectAction {
    /**
     * No range check is made, so zero or negative values pass through unchanged.
     */
    public final long currentPositionMs;

    public OnInitPlaybackPosition(long currentPositionMs) {
        this.currentPositionMs = currentPositionMs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnInitPlaybackPosition)) {
            return false;
        }
        return this.currentPositionMs == ((OnInitPlaybackPosition) obj).currentPositionMs;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so a position of 5 hashes to 5.
        return Long.hashCode(this.currentPositionMs);
    }

    @Override // java.lang.Object
    public final String toString() {
        return FloatHashUtil.appendAndBuild(new StringBuilder("OnInitPlaybackPosition(currentPositionMs="), this.currentPositionMs, ")");
    }
}
