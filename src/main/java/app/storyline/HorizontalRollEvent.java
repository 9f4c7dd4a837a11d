/*
 * Value event for a horizontal roll that holds a new play-head time in milliseconds and an x/y
 * position; equality, hashing and the text form use all three.
 */
package app.storyline;

import hashing.FloatHashUtil;

public final class HorizontalRollEvent implements SceneEvent {
    public final long newPlayHeaderMs;
    public final float xPos;
    public final float yPos;

    public HorizontalRollEvent(long newPlayHeaderMs, float xPos, float yPos) {
        this.newPlayHeaderMs = newPlayHeaderMs;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof HorizontalRollEvent) {
            HorizontalRollEvent event = (HorizontalRollEvent) other;
            if (this.newPlayHeaderMs != event.newPlayHeaderMs) {
                return false;
            } else if (Float.compare(this.xPos, event.xPos) != 0) {
                return false;
            } else {
                return Float.compare(this.yPos, event.yPos) == 0;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.newPlayHeaderMs) * 31;
        // FloatHashUtil.combine folds x into the running time hash using 31; y's hash is then
        // added last with no further multiply.
        int combined = FloatHashUtil.combine(this.xPos, hash, 31);
        return Float.hashCode(this.yPos) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HorizontalRoll(newPlayHeaderMs=");
        builder.append(this.newPlayHeaderMs);
        builder.append(", xPos=");
        builder.append(this.xPos);
        builder.append(", yPos=");
        builder.append(this.yPos);
        builder.append(")");
        return builder.toString();
    }
}
