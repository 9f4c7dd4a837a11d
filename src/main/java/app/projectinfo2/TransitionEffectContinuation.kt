package app.projectinfo2

import com.pelnodor.luma.domain.entity.TransitionEffect

internal suspend fun ProjectTransitionManager.transitionEffectState(type: Int, selected: Boolean) {
    // Maps the raw int type to a TransitionEffect before updating state.
    val transitionEffect = TransitionEffect.from(type)
    projectInfoRepository.updateTransitionState(transitionEffect, selected)
}

/** The info window's transition state for effect [type] (-1: none) as ApplyTransitionEffect2 starts it. */
class TransitionEffectContinuation(private val manager: ProjectTransitionManager, private val type: Int, private val selected: Boolean) {
    suspend fun invoke() = manager.transitionEffectState(type, selected)
}
