package com.pelnodor.luma.domain.entity.filters.audio.types

/** The preset of the dynamics processor; its name is the filter's key name. */
enum class DynamicsAudioType {
    Light,
    Hard,
    FastAndSmooth,
    LightGate,
    MediumGate,
    HardGate;

    /** The number the project file stores for this value: its position in the list. */
    val id: Int
        get() = ordinal
}
