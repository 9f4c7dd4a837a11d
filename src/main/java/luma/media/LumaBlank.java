/*
 * Timeline entry for a blank on a track level, holding one play asset, with equality and hashing
 * over both fields.
 */
package luma.media;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LumaBlank extends TimelineItem2 {

    public final int trackLevel;
    public final PlayAsset playAsset;

    public LumaBlank(int trackLevel, @NotNull PlayAsset playAsset) {
        super();
        // Throws NullPointerException on a null asset, which lets hashCode call it without a
        // guard.
        Intrinsics.checkNotNullParameter(playAsset, "playAsset");
        this.trackLevel = trackLevel;
        this.playAsset = playAsset;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof LumaBlank)) {
            return false;
        } else {

            LumaBlank other = (LumaBlank) obj;

            if (this.trackLevel != other.trackLevel) {
                return false;
            } else if (!Intrinsics.areEqual(this.playAsset, other.playAsset)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int _hash = Integer.hashCode(this.trackLevel);
        // hash = level hash * 31 + asset hash.
        _hash = _hash * 31 + this.playAsset.hashCode();
        return _hash;
    }

    @Override
    public final String toString() {
        return "LumaBlank(trackLevel=" + this.trackLevel + ", playAsset=" + this.playAsset + ')';
    }
}
