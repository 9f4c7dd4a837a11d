/*
 * Maps vertical alignments to the integers 0, 1 and 2 and back.
 */
package com.pelnodor.luma.domain.entity.title

enum class VerticalAlignment(private val value: Int) {
    Top(0),
    Middle(1),
    Bottom(2);

    companion object {

        /**
         * Throws NoSuchElementException for unmatched values, e.g. 3.
         */
        fun fromValue(value: Int): VerticalAlignment {
            return values().first { it.getValue() == value }
        }
    }

    fun getValue(): Int {
        return value
    }
}
