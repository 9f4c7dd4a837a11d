package app.export.files

import com.pelnodor.luma.domain.entity.Project

/**
 * Where a transition fits at [playheadPosition] (TransitionPlaceKt.findTransitionPlace): the two clips
 * around the cut it would join, or null when there is none; [defaultDuration] is the wanted length.
 */
fun findTransitionPlace(project: Project, playheadPosition: Long, defaultDuration: Long?): TransitionPlace? =
    TransitionPlaceKt.findTransitionPlace(project, playheadPosition, defaultDuration)

@JvmName("findTransitionPlaceOf")
fun Project.findTransitionPlace(playheadPosition: Long, defaultDuration: Long?): TransitionPlace? =
    TransitionPlaceKt.findTransitionPlace(this, playheadPosition, defaultDuration)
