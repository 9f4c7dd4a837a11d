/*
 * Filter shape of one n-band equaliser band: parametric or Butterworth low-pass.
 */
package com.pelnodor.luma.domain.entity.filters.audio.model

enum class BandEQType {
    Parametric,
    ButterworthLowPass,
}
