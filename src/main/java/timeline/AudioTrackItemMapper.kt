package timeline

/**
 * The segments of the incremental scrubber (IncrementalScrubberView), left to right: eight steps
 * back, [Zero] in the middle (ordinal 8), eight steps forward. The view gives each segment a width
 * in proportion to [partsNumber], draws a tick at each of [linesPositions] (fractions of the
 * segment's width) and shows [text] while the segment is touched; ordinals 7 and 9 (the steps next
 * to Zero) get the brightest ticks, the outer ones the faintest.
 *
 * Stand-in: the view's draw code fixes the count (17) and the middle Zero; the first commit holds
 * no table of the real parts, tick positions or labels, so every segment has one part, one tick at
 * its middle, and its step as the label.
 */
enum class AudioTrackItemMapper(val partsNumber: Int, val linesPositions: List<Float>, val text: String) {
    Minus8(1, listOf(0.5f), "-8"),
    Minus7(1, listOf(0.5f), "-7"),
    Minus6(1, listOf(0.5f), "-6"),
    Minus5(1, listOf(0.5f), "-5"),
    Minus4(1, listOf(0.5f), "-4"),
    Minus3(1, listOf(0.5f), "-3"),
    Minus2(1, listOf(0.5f), "-2"),
    Minus1(1, listOf(0.5f), "-1"),
    Zero(1, listOf(0.5f), "0"),
    Plus1(1, listOf(0.5f), "+1"),
    Plus2(1, listOf(0.5f), "+2"),
    Plus3(1, listOf(0.5f), "+3"),
    Plus4(1, listOf(0.5f), "+4"),
    Plus5(1, listOf(0.5f), "+5"),
    Plus6(1, listOf(0.5f), "+6"),
    Plus7(1, listOf(0.5f), "+7"),
    Plus8(1, listOf(0.5f), "+8"),
}
