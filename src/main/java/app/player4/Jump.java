/*
 * Editor state holding a target playback position in milliseconds, compared and hashed by that
 * value alone.
 */
package app.player4;

import jo.FloatHashUtil;

public final class Jump extends EditorState {
    public final long positionMs;

    public Jump(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jump)) {
            return false;
        }
        // Equal only when the positions match exactly, so 1500 and 1501 differ.
        return this.positionMs == ((Jump) obj).positionMs;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.positionMs);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Passes the prefix, the position and the closing parenthesis to
        // FloatHashUtil.appendAndBuild.
        return FloatHashUtil.appendAndBuild(new StringBuilder("Jump(positionMs="), this.positionMs, ")");
    }
}
