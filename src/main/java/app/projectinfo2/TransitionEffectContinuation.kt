package app.projectinfo2

import com.pelnodor.luma.domain.entity.TransitionEffect

internal suspend fun ProjectTransitionManager.transitionEffectState(type: Int, selected: Boolean) {
    // Maps the raw int type to a TransitionEffect before updating state.
    val transitionEffect = TransitionEffect.from(type)
    projectInfoRepository.updateTransitionState(transitionEffect, selected)
}
