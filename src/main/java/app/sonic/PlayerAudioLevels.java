/*
 * Immutable value of audio level readings for one play asset: an int level plus left, right,
 * soundLeft and soundRight floats. Equality, hashing and the text form use all six fields.
 */
package app.sonic;

import app.filters.animation.CommonUtils;
import com.google.android.gms.internal.measurement.HashHelpers;
import hashing.FloatHashUtil;

public final class PlayerAudioLevels {
    public final int playAssetId;
    public final int level;
    public final float left;
    public final float right;
    public final float soundLeft;
    public final float soundRight;

    public PlayerAudioLevels() {
        // The no-argument form sets every field to zero.
        this(0, 0, 0.0F, 0.0F, 0.0F, 0.0F);
    }

    public PlayerAudioLevels(int playAssetId, int level, float left, float right, float soundLeft, float soundRight) {
        this.playAssetId = playAssetId;
        this.level = level;
        this.left = left;
        this.right = right;
        this.soundLeft = soundLeft;
        this.soundRight = soundRight;
    }

    @Override
    public final boolean equals(Object other) {
        // Floats are compared with Float.compare, so NaN matches NaN and 0.0 differs from -0.0;
        // the ints are compared with ==.
        return this == other || other instanceof PlayerAudioLevels &&
                this.playAssetId == ((PlayerAudioLevels) other).playAssetId &&
                this.level == ((PlayerAudioLevels) other).level &&
                Float.compare(this.left, ((PlayerAudioLevels) other).left) == 0 &&
                Float.compare(this.right, ((PlayerAudioLevels) other).right) == 0 &&
                Float.compare(this.soundLeft, ((PlayerAudioLevels) other).soundLeft) == 0 &&
                Float.compare(this.soundRight, ((PlayerAudioLevels) other).soundRight) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from playAssetId * 31, folds in level, left, right and soundLeft in that order
        // with 31 passed to each helper, then adds the plain hash of soundRight.
        return Float.hashCode(this.soundRight)
                + FloatHashUtil.combineFloatHash(this.soundLeft, FloatHashUtil.combineFloatHash(this.right, FloatHashUtil.combineFloatHash(this.left, HashHelpers.combineIntHash(this.level, Integer.hashCode(this.playAssetId) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayerAudioLevels(playAssetId=");
        sb.append(this.playAssetId);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", soundLeft=");
        sb.append(this.soundLeft);
        sb.append(", soundRight=");
        // The helper appends soundRight and the closing parenthesis, and its returned text is the
        // result.
        return CommonUtils.appendFloatAndString(sb, this.soundRight, ")");
    }
}
