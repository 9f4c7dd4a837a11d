/*
 * Immutable value carrying one target position in milliseconds. Two instances are equal exactly
 * when their positions match, and the hash comes from the position alone.
 */
package app.player;

import com.bumptech.glide.c_2;

import util.FloatHashUtil;

public final class JumpToPosition extends c_2 {
    public final long positionMs;

    public JumpToPosition(long positionMs) {
        super();
        this.positionMs = positionMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof JumpToPosition)) {
                return false;
            } else {
                JumpToPosition that = (JumpToPosition) other;
                return this.positionMs == that.positionMs;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves: 1500 hashes to 1500, while -1 hashes
        // to 0.
        return Long.hashCode(this.positionMs);
    }

    @Override
    public final String toString() {
        return FloatHashUtil.appendLong(new StringBuilder("Jump(positionMs="), this.positionMs, ")");
    }
}
