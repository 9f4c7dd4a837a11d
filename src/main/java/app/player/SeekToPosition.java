/*
 * Immutable value carrying one position in milliseconds, with equality and hash based on that
 * position alone. It never equals a JumpToPosition holding the same value, because equals requires
 * this class.
 */
package app.player;

import com.bumptech.glide.c_2;

import util.FloatHashUtil;

public final class SeekToPosition extends c_2 {
    public final long positionMs;

    public SeekToPosition(long positionMs) {
        super();
        this.positionMs = positionMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SeekToPosition)) {
                return false;
            } else {
                SeekToPosition that = (SeekToPosition) other;
                return this.positionMs == that.positionMs;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.positionMs);
    }

    @Override
    public final String toString() {
        // FloatHashUtil.appendLong places the value between the "Seek(positionMs=" prefix and the
        // closing parenthesis.
        return FloatHashUtil.appendLong(new StringBuilder("Seek(positionMs="), this.positionMs, ")");
    }
}
