/*
 * Carries one decoded-frame notice as a value: the play asset id, a surface texture hash code, the
 * decoder presentation time in microseconds and a repeat-render flag. Equality, hashing and the
 * text form each cover all four fields, so two notices match only when every field matches.
 */
package app.export.video;

import com.google.android.gms.internal.measurement.g6_2;

/**
 * The [DecodedSample] marks that the next frame of a sprite is decoded and ready to be rendered.
 */
public final class DecodedSample {
    /** play asset identifier */
    public final int playAssetId;
    /** surface texture hash code */
    public final int surfaceTextureHashCode;
    /** decoder presentation timestamp of the frame */
    public final long decoderPresentationTimeUs;
    /** mark to repeat the render */
    public boolean shouldRepeatRender;

    /**
     * Stores the arguments unchanged, with no validation, so negative ids or timestamps are kept
     * as given.
     */
    public DecodedSample(int playAssetId, int surfaceTextureHashCode, long decoderPresentationTimeUs, boolean shouldRepeatRender) {
        this.playAssetId = playAssetId;
        this.surfaceTextureHashCode = surfaceTextureHashCode;
        this.decoderPresentationTimeUs = decoderPresentationTimeUs;
        this.shouldRepeatRender = shouldRepeatRender;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DecodedSample)) return false;
        DecodedSample OnSpriteDecodedSample = (DecodedSample) other;
        if (this.playAssetId != OnSpriteDecodedSample.playAssetId) return false;
        if (this.surfaceTextureHashCode != OnSpriteDecodedSample.surfaceTextureHashCode) return false;
        if (this.decoderPresentationTimeUs != OnSpriteDecodedSample.decoderPresentationTimeUs) return false;
        // shouldRepeatRender is the only field that can change after construction, and equals and
        // hashCode both read it, so flipping it on an instance held in a hash set or map leaves
        // that instance filed under its old hash.
        if (this.shouldRepeatRender != OnSpriteDecodedSample.shouldRepeatRender) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The repeat flag is added after the other fields are combined, so two samples that differ
        // only in that flag get hash codes exactly one apart.
        return g6_2.b(this.decoderPresentationTimeUs, g6_2.a(this.surfaceTextureHashCode, Integer.hashCode(this.playAssetId) * 31, 31), 31) + (this.shouldRepeatRender ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DecodedSample(playAssetId=" + this.playAssetId + ", surfaceTextureHashCode=" + this.surfaceTextureHashCode + ", decoderPresentationTimeUs=" + this.decoderPresentationTimeUs + ", shouldRepeatRender=" + this.shouldRepeatRender + ')';
    }
}
