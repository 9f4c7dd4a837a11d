/*
 * Immutable wrapper around one duration in milliseconds, compared exactly and hashed with
 * Long.hashCode.
 */
package app.player;

import com.bumptech.glide.c_2;

import util.FloatHashUtil;

public final class SetFixedTotalDuration extends c_2 {
    public final long fixedTotalDurationMs;

    public SetFixedTotalDuration(long fixedTotalDurationMs) {
        super();
        this.fixedTotalDurationMs = fixedTotalDurationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetFixedTotalDuration)) {
                return false;
            } else {
                SetFixedTotalDuration that = (SetFixedTotalDuration) other;
                return this.fixedTotalDurationMs == that.fixedTotalDurationMs;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves: 90,000 hashes to 90,000, while -1
        // hashes to 0.
        return Long.hashCode(this.fixedTotalDurationMs);
    }

    @Override
    public final String toString() {
        return FloatHashUtil.appendLong(new StringBuilder("SetFixedTotalDuration(fixedTotalDurationMs="), this.fixedTotalDurationMs, ")");
    }
}
