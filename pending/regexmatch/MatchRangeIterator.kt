/*
 * Splits the input into the ranges lying between delimiter matches, one range at a time: hasNext
 * and next call calculateNext only while state is -1, and next sets state back to -1, so each
 * range is computed once however often hasNext is called. The last range runs from the end of the
 * last delimiter to the input's last index.
 */
package regexmatch

/** Iterates the ranges of the [sequence] input that lie between the matched delimiters, stopping after its limit. */
class MatchRangeIterator(val sequence: DelimitedRangesSequence) : Iterator<IntRange> {

    // -1 = Not ready, 0 = No more, 1 = Has next
    var state = -1
    var nextSearchIndex = sequence.startIndex.coerceAtMost(sequence.input.length)
    var nextRange: IntRange? = null
    var previousEnd: Int = nextSearchIndex
    var matchCount = 0

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
            return
        }

        // With limit 2, the first call counts 1 and searches; the second counts 2, reaches the
        // limit and returns the rest of the input, so at most limit ranges are produced.
        if ((sequence.limit > 0 && ++matchCount >= sequence.limit) || nextSearchIndex > sequence.input.length) {
            nextRange = previousEnd .. sequence.input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = sequence.getNextMatch(sequence.input, nextSearchIndex)
            if (match == null) {
                nextRange = previousEnd .. sequence.input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextRange = previousEnd until index
                previousEnd = index + length
                // An empty match pushes the next search one character further, so the same
                // position is not matched again forever.
                nextSearchIndex = previousEnd + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()

        if (state == 0)
            throw NoSuchElementException()
        val result = nextRange!!

        // Drop the reference to the returned range
        nextRange = null
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }
}
