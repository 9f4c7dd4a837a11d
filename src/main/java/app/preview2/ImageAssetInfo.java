/*
 * Immutable value holding an image's width, height and scaled flag, with equality and hashing over
 * all three.
 */
package app.preview2;

public final class ImageAssetInfo {
    public final int width;
    public final int height;
    public final boolean isScaled;

    public ImageAssetInfo(int width, int height, boolean isScaled) {
        this.width = width;
        this.height = height;
        this.isScaled = isScaled;
    }

    /**
     * Two infos are equal only when width, height and isScaled all match; any non-ImageAssetInfo,
     * including null, gives false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageAssetInfo)) {
            return false;
        } else {
            ImageAssetInfo that = (ImageAssetInfo)other;
            if (this.width != that.width) {
                return false;
            } else if (this.height != that.height) {
                return false;
            } else {
                return this.isScaled == that.isScaled;
            }
        }
    }

    /**
     * Folds the fields with multiplier 31 and isScaled as 1 or 0; for width 2, height 3 and true
     * this yields (2*31+3)*31+1 = 2016.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.width);
        result = result * 31 + Integer.hashCode(this.height);
        result = result * 31 + (this.isScaled ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ImageAssetInfo(width=" + this.width + ", height=" + this.height + ", isScaled=" + this.isScaled + ")";
    }
}
