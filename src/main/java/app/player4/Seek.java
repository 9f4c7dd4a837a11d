/*
 * Editor state requesting a seek to a position in milliseconds; compared, hashed and printed by
 * that value only.
 */
package app.player4;

import jo.FloatHashUtil;

public final class Seek extends EditorState {
    public final long positionMs;

    public Seek(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Seek)) {
            return false;
        }
        // A Jump and a Seek with the same position are still unequal, because the instanceof check
        // requires a Seek.
        return this.positionMs == ((Seek) obj).positionMs;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.positionMs);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Passes the prefix, the position and the closing parenthesis to
        // FloatHashUtil.appendAndBuild.
        return FloatHashUtil.appendAndBuild(new StringBuilder("Seek(positionMs="), this.positionMs, ")");
    }
}
