/*
 * Holds one asset's left and right channel levels as a final pair compared by value, so two
 * instances with the same levels are equal and hash alike.
 */
package app.sonic;

/**
 * Left and right channel levels of one asset (PlayAssetAudioLevel.audioLevel); a value type.
 */
public final class AssetBounds {
    public final float left;
    public final float right;

    public AssetBounds(float left, float right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetBounds)) {
            return false;
        }
        AssetBounds that = (AssetBounds) other;
        // Float.compare, unlike ==, makes NaN equal to NaN and tells 0.0f from -0.0f, matching the
        // float hash codes.
        return Float.compare(this.left, that.left) == 0 && Float.compare(this.right, that.right) == 0;
    }

    @Override
    public final int hashCode() {
        // Weighting left by 31 keeps swapped levels, such as (1, 0) and (0, 1), from usually
        // hashing alike.
        return Float.hashCode(this.right) + Float.hashCode(this.left) * 31;
    }

    @Override
    public final String toString() {
        return "AssetBounds(left=" + this.left + ", right=" + this.right + ")";
    }
}
