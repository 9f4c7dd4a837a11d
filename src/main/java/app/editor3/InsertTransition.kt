/*
 * Inserts a fresh, selected copy of a transition at a place. The place supplies the clip
 * attributes, track level and maximum duration. The same project object is changed in place and
 * returned.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import app.export.files.TransitionPlace

internal suspend fun InsertTransition(
    transition: MediaAsset.Transition,
    place: TransitionPlace,
    editor: EditorViewModel,
    project: Project
): Project {
    // Clearing first leaves the new transition as the only selected item.
    project.clearSelections()
    // A new id is generated so the copy never shares an identity with the template transition.
    val newTransition = MediaAsset.Transition(id = MediaAsset.generateId(), name = transition.transitionEffect.name, isSelected = true, transitionEffect = transition.transitionEffect, clipAAttrs = place.clipAAttrs, clipBAttrs = place.clipBAttrs)
    val trackLevel = place.trackLevel
    editor.insertTransitionAsset(place.maxTransitionDuration, project, newTransition, trackLevel)
    editor.projectOperationManager.insertAssetsIntoProject(project)
    return project
}
