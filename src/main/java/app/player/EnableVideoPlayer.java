/*
 * Immutable message holding one enabled flag, which the no-argument constructor always sets to
 * false; equality, hashing and the text form all derive from that flag.
 */
package app.player;

public final class EnableVideoPlayer extends com.bumptech.glide.c_2 {
    public final boolean enabled;

    public EnableVideoPlayer() {
        this.enabled = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableVideoPlayer)) {
            return false;
        }
        return this.enabled == ((EnableVideoPlayer) other).enabled;
    }

    @Override
    public final int hashCode() {
        int enabled = this.enabled ? 1 : 0;
        // Maps the flag to 1 for true and 0 for false, so the hash equals the 0/1 value itself.
        return enabled != 0 ? 1 : enabled;
    }

    @Override
    public final String toString() {
        return "EnableVideoPlayer(isEnabled=" + this.enabled + ")";
    }
}
