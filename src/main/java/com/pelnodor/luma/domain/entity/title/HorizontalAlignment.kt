/*
 * Pairs each horizontal alignment with an integer code, 0 through 2.
 */
package com.pelnodor.luma.domain.entity.title

enum class HorizontalAlignment(val value: Int) {
    Left(0),
    Centered(1),
    Right(2);

    companion object {
        /**
         * Any other code, such as 3, makes first throw NoSuchElementException.
         */
        fun fromValue(value: Int): HorizontalAlignment = values().first { it.value == value }
    }
}
