package com.pelnodor.luma.domain.entity

/** Stored by ordinal in cached_transition_info.transitionType (TransitionTypeConverter). */
enum class CachedTransitionType {
    Media,
    Clip,
}
