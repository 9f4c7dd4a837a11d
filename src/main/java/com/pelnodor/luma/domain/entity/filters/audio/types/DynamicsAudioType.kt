package com.pelnodor.luma.domain.entity.filters.audio.types

/** The preset of the dynamics processor; its name is the filter's key name. */
enum class DynamicsAudioType {
    Light,
    Hard,
    FastAndSmooth,
    LightGate,
    MediumGate,
    HardGate,
}
