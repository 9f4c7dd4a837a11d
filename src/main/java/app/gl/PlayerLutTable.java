/*
 * Value type that pairs a table size with its float data points. The constructor rejects a null
 * array and stores the array itself, not a copy, so later writes to it by the caller show up here.
 */
package app.gl;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class PlayerLutTable {

    public final int size;
    public final float[] dataPoints;

    public PlayerLutTable(float[] dataPoints, int size) {
        Intrinsics.checkNotNullParameter(dataPoints, "dataPoints");
        this.size = size;
        this.dataPoints = dataPoints;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PlayerLutTable)) {
            return false;
        } else {
            PlayerLutTable other = (PlayerLutTable) o;
            if (this.size != other.size) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataPoints, other.dataPoints)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Multiplies size by 31 and adds the element-wise Arrays.hashCode of the points. For
        // example, size 2 with an empty array gives 62 + 1 = 63.
        return (Integer.hashCode(this.size) * 31) + Arrays.hashCode(this.dataPoints);
    }

    @Override
    public final String toString() {
        // Arrays.toString lists every point, so a large table produces a long string.
        String points = Arrays.toString(this.dataPoints);
        return "PlayerLutTable(size=" + this.size + ", dataPoints=" + points + ")";
    }

}
