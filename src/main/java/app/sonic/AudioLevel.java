/*
 * Immutable pair of left and right float levels with value equality, so two instances holding the
 * same pair compare equal and hash alike.
 */
package app.sonic;

public final class AudioLevel {
    public final float leftLevel;
    public final float rightLevel;

    public AudioLevel(float leftLevel, float rightLevel) {
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AudioLevel)) {
            return false;
        }
        object = (AudioLevel)object;
        // Float.compare treats NaN as equal to itself and 0.0 as different from −0.0, unlike ==,
        // and this keeps equals consistent with hashCode.
        if (Float.compare(this.leftLevel, ((AudioLevel)object).leftLevel) != 0) {
            return false;
        }
        return Float.compare(this.rightLevel, ((AudioLevel)object).rightLevel) == 0;
    }

    @Override
    public final int hashCode() {
        int leftHash = Float.hashCode(this.leftLevel);
        return leftHash * 31 + Float.hashCode(this.rightLevel);
    }

    @Override
    public final String toString() {
        return "AudioLevel(leftLevel=" + this.leftLevel + ", rightLevel=" + this.rightLevel + ")";
    }
}
