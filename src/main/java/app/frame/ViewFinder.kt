package app.frame

import app.scene.SceneLayout
import util.SceneLayoutMapper

/** Scene layout helpers under the name ProjectSceneTypeLoader calls them by. */
object ViewFinder {
    /** The project-list form of [layout] (util.SceneLayoutMapper.toProjectList). */
    fun toProjectListLayout(layout: SceneLayout): SceneLayout = SceneLayoutMapper.toProjectList(layout)
}
