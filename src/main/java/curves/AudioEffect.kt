package curves

import android.graphics.PointF

/**
 * Curve helpers of the key filters.
 */
object AudioEffect {

    /** Number of entries of a curve table: one per 8-bit luma level. */
    private const val TABLE_SIZE = 256

    /**
     * Samples the cubic Bezier curve through p0..p3 as a lookup table: entry i holds the curve's y
     * where its x is i / (TABLE_SIZE - 1), clamped to the x range of p0..p3 and found by bisection
     * on the curve parameter.
     */
    fun bezierCurve(p0: PointF, p1: PointF, p2: PointF, p3: PointF): FloatArray {
        val table = FloatArray(TABLE_SIZE)
        val rising = p3.x >= p0.x
        for (i in 0 until TABLE_SIZE) {
            val x = i / (TABLE_SIZE - 1f)
            var lo = 0f
            var hi = 1f
            repeat(32) {
                val mid = (lo + hi) / 2f
                val below = cubic(p0.x, p1.x, p2.x, p3.x, mid) < x
                if (below == rising) lo = mid else hi = mid
            }
            table[i] = cubic(p0.y, p1.y, p2.y, p3.y, (lo + hi) / 2f)
        }
        return table
    }

    private fun cubic(a: Float, b: Float, c: Float, d: Float, t: Float): Float {
        val u = 1f - t
        return u * u * u * a + 3f * u * u * t * b + 3f * u * t * t * c + t * t * t * d
    }
}
