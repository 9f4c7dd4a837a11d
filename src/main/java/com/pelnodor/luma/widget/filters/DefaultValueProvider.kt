package com.pelnodor.luma.widget.filters

/**
 * Mode answers for [DoubleTapGestureHandler]: [DEFAULT] answers 1, the mode in which a double tap
 * is recognised.
 */
object DefaultValueProvider {
    @JvmField
    val DEFAULT: () -> Int = { 1 }
}
