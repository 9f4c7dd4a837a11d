/*
 * Carries two Function1 values, a callback and a maxSyncDelay function, as a comparable immutable
 * value. equals and hashCode compare both fields through their own equals and hashCode.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class AwaitAllPlayersSync extends com.bumptech.glide.c_2 {

    /**
     * May be null. equals and hashCode both allow for that.
     */
    public final Function1 callback;
    public final Function1 maxSyncDelay;

    public AwaitAllPlayersSync(Function1 callback, Function1 maxSyncDelay) {
        this.callback = callback;
        this.maxSyncDelay = maxSyncDelay;
    }

    public final Function1 getCallback() {
        return callback;
    }

    public final Function1 getMaxSyncDelay() {
        return maxSyncDelay;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AwaitAllPlayersSync)) {
            return false;
        }
        AwaitAllPlayersSync otherObj = (AwaitAllPlayersSync) obj;
        if (!Intrinsics.areEqual(callback, otherObj.callback)) {
            return false;
        }
        if (!Intrinsics.areEqual(maxSyncDelay, otherObj.maxSyncDelay)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Function1 callback = this.callback;
        // A null callback counts as 0, so with callback null and maxSyncDelay hashing to 7 the
        // result is 7. maxSyncDelay is not guarded and must be non-null here.
        return maxSyncDelay.hashCode() + ((callback == null ? 0 : callback.hashCode()) * 31);
    }

    public final String toString() {
        return "AwaitAllPlayersSync(callback=" + callback + ", maxSyncDelay=" + maxSyncDelay + ")";
    }
}
