/*
 * The enum's only constant is FlipRotate, so a when over it needs just one branch.
 */
package com.pelnodor.luma.domain.entity.veldadex

enum class FlipRotateType {
    FlipRotate,
}
