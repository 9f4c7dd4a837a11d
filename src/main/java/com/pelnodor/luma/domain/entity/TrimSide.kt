/*
 * Names the two sides, left and right, that a trim applies to.
 */
package com.pelnodor.luma.domain.entity

enum class TrimSide {
    LEFT, RIGHT
}
