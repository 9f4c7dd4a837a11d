/*
 * Immutable SceneEvent value holding a vscRoll amount and an x, y position, with value-based
 * equals, hashCode and toString over the three floats.
 */
package app.storyline;

import app.filters.animation.CommonUtils;
import hashing.FloatHashUtil;

/**
 * Scene event for a wheel roll at a position.
 */
public final class WheelRoll implements SceneEvent {
    public final float vscRoll;
    public final float xPos;

    public final float yPos;

    public WheelRoll(float vscRoll, float xPos, float yPos) {
        this.vscRoll = vscRoll;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    /**
     * Float.compare is used, so two NaN values count as equal while 0.0f and -0.0f do not, which
     * matches Float.hashCode for each field.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WheelRoll)) {
            return false;
        }
        WheelRoll wheelRoll = (WheelRoll) other;
        return Float.compare(this.vscRoll, wheelRoll.vscRoll) == 0
                && Float.compare(this.xPos, wheelRoll.xPos) == 0
                && Float.compare(this.yPos, wheelRoll.yPos) == 0;
    }

    /**
     * vscRoll's hash times 31, together with xPos and 31, goes through
     * FloatHashUtil.combineFloatHash, and yPos's hash is added to the result.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.yPos) + FloatHashUtil.combineFloatHash(this.xPos, Float.hashCode(this.vscRoll) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WheelRoll(vscRoll=");
        sb.append(this.vscRoll);
        sb.append(", xPos=");
        sb.append(this.xPos);
        sb.append(", yPos=");
        return CommonUtils.appendAndClose(sb, this.yPos, ")");
    }
}
