package player.effect;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable pairing of a track time range in milliseconds with the effect at its start and the
 * effect at its end, compared and hashed by value.
 */
public final class PlayerVeldaDexAsset {
    public final long lumaTrackStartTimeMs;
    public final long lumaTrackEndTimeMs;
    public final PlayerEffect startPlayerVeldaDex;
    public final PlayerEffect endPlayerVeldaDex;

    /**
     * The third argument becomes the start effect and the fourth becomes the end effect.
     */
    public PlayerVeldaDexAsset(long lumaTrackStartTimeMs, long lumaTrackEndTimeMs, PlayerEffect playerEffect, PlayerEffect playerEffect2) {
        super();
        this.lumaTrackStartTimeMs = lumaTrackStartTimeMs;
        this.lumaTrackEndTimeMs = lumaTrackEndTimeMs;
        this.startPlayerVeldaDex = playerEffect;
        this.endPlayerVeldaDex = playerEffect2;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlayerVeldaDexAsset)) return false;
        PlayerVeldaDexAsset other = (PlayerVeldaDexAsset) object;
        if (lumaTrackStartTimeMs != other.lumaTrackStartTimeMs) return false;
        if (lumaTrackEndTimeMs != other.lumaTrackEndTimeMs) return false;
        // equals tolerates null effects, but hashCode calls hashCode on both, so a null effect
        // throws NullPointerException there.
        if (!Intrinsics.areEqual(startPlayerVeldaDex, other.startPlayerVeldaDex)) return false;
        return Intrinsics.areEqual(endPlayerVeldaDex, other.endPlayerVeldaDex);
    }

    public final int hashCode() {
        int prime = 31;
        // The start time seeds the hash without a multiply. The start effect is then folded in
        // with a multiply by 31, and the end effect is added last.
        int result = Long.hashCode(lumaTrackStartTimeMs);
        result = g6_2.b(lumaTrackEndTimeMs, prime * result, prime);
        result = prime * (result + startPlayerVeldaDex.hashCode());
        return result + endPlayerVeldaDex.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PlayerVeldaDexAsset(lumaTrackStartTimeMs=");
        builder.append(lumaTrackStartTimeMs);
        builder.append(", lumaTrackEndTimeMs=");
        builder.append(lumaTrackEndTimeMs);
        builder.append(", startPlayerVeldaDex=");
        builder.append(startPlayerVeldaDex);
        // The label here reads endPlayerPlayerVeldaDex, not the field name.
        builder.append(", endPlayerPlayerVeldaDex=");
        builder.append(endPlayerVeldaDex);
        builder.append(")");
        return builder.toString();
    }
}
