package com.pelnodor.luma.domain.entity.gallery.transition

/** The user's name and notes for a transition of the gallery, by the transition's id. */
data class TransitionInfo(
    val id: Int,
    val transitionId: Int,
    val name: String,
    val notes: String,
)
