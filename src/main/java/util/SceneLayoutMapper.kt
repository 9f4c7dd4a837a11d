package util

import app.scene.SceneLayout

/** Scene layouts of the storyline as the project list shows them. */
object SceneLayoutMapper {
    /**
     * The project-list form of [layout]. Each layout already names the constraint set of its project
     * list (SceneLayout.projectConstraintSetId) and no file shows another mapping, so the layout is
     * kept as it is.
     */
    fun toProjectList(layout: SceneLayout): SceneLayout = layout
}
