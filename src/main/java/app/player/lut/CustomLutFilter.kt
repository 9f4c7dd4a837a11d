/*
 * Defines the Custom LUT blend type, which holds a table of float data points, and a factory
 * function that builds it.
 */
package app.player.lut

class Custom(val id: Long, val size: Int, val floatArray: FloatArray) : LutBlendType() {

    /**
     * Equality compares size and array contents but not id, so equal tables loaded under different
     * ids are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (this.javaClass != other?.javaClass) return false

        other as Custom
        if (this.size != other.size) return false
        if (!floatArray.contentEquals(other.floatArray)) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return size * 31 + floatArray.contentHashCode()
    }

    override fun toString(): String {
        return "Custom(id=$id, size=$size, floatArray=${floatArray.contentToString()})"
    }
}

/** A custom LUT as LutPresetResolver builds it from a loaded table. */
fun CustomLutFilter(id: Long, size: Int, dataPoints: FloatArray): Custom = Custom(id, size, dataPoints)
